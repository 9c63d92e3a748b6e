/*
 * Stores messages as one flat JSON object of string pairs, using Gson to write the whole map and
 * JsonParser to read it back.
 */
package de.obritec.messages.impl;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.obritec.messages.MessageProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.Scanner;

public class JsonMessageProvider extends MessageProvider {

    public JsonMessageProvider(File dir, String filename) {
        super(dir, filename);
    }

    @Override
    public void save() {
        try {
            // Overwrites the file with the current map; I/O errors are only printed.
            Files.writeString(this.getFile().toPath(), new Gson().toJson(this.getMessages()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void load() {
        // Clearing first makes load a full replace, so keys absent from the file vanish from
        // memory.
        this.getMessages().clear();
        // The end-of-input delimiter makes the whole file one token; an empty file has no token
        // and leaves the map empty.
        try (Scanner scanner = new Scanner(this.getFile()).useDelimiter("\\Z")) {
            if (!scanner.hasNext()) {
                return;
            }
            String value = scanner.next();
            if (value.equals("")) {
                value = "{}";
            }
            JsonObject object = new JsonParser().parse(value).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                this.getMessages().put(entry.getKey(), entry.getValue().getAsString());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
