/*
 * Immutable pair of a placeholder name and the value that message lookups put in place of %name%.
 */
package de.obritec.messages;

public class MessageArgument {

    private final String name;
    private final Object value;

    public MessageArgument(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public Object getValue() {
        return this.value;
    }

}
