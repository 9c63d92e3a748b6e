/*
 * Holds key-to-text messages in memory, backed by one file in a given directory whose format
 * subclasses define through load and save. The constructor creates the directory and an empty file
 * when missing, then calls load, so entries from disk are present before any createDefault call.
 */
package de.obritec.messages;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

public abstract class MessageProvider {

    private final File file;
    private final HashMap<String, String> messages;

    protected MessageProvider(File dir, String name) {
        this.file = new File(dir, name);
        this.messages = new HashMap<>();
        dir.mkdirs();
        if (!this.file.exists()) {
            try {
                this.file.createNewFile();
            } catch (IOException e) {
                System.out.println("Cannot create file " + name + " Error: " + e.getMessage());
            }
        }
        this.load();
    }

    public File getFile() {
        return this.file;
    }

    public abstract void save();

    public abstract void load();

    /**
     * Unknown keys return the key unchanged, so a missing entry shows its key instead of null.
     */
    public String getMessage(String key) {
        return messages.entrySet()
                .stream()
                .filter(entry -> entry.getKey().equals(key))
                .map(Map.Entry::getValue)
                .findFirst()
                .orElse(key);
    }

    // Each parameter replaces the next single "%" in the message.
    public String getMessage(String key, Object... params) {
        String message = getMessage(key);
        for (Object param : params) {
            // quoteReplacement keeps "$" and "\" in a value literal; e.g. "% has %" with ("a", 5)
            // gives "a has 5", and extra parameters change nothing once no "%" remains.
            message = message.replaceFirst("%", Matcher.quoteReplacement(String.valueOf(param)));
        }
        return message;
    }

    public String getMessage(String key, MessageArgument... params) {
        String message = getMessage(key);
        for (MessageArgument param : params) {
            // Named form: an argument named player replaces every "%player%" in the message.
            message = message.replace("%" + param.getName() + "%", String.valueOf(param.getValue()));
        }
        return message;
    }

    public void createDefault(String key, String defaultValue) {
        if (!this.messages.containsKey(key)) {
            this.messages.put(key, defaultValue);
        }
    }

    protected HashMap<String, String> getMessages() {
        return messages;
    }

}
