/*
 * Checks JsonMessageProvider on a file in a temporary folder: positional and named fill-ins, the
 * key returned for a missing message, and rereading the file on load.
 */
package de.obritec.messages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.obritec.messages.impl.JsonMessageProvider;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MessageProviderTest {

    @Test
    void fillsValuesAndReloadsTheFile(@TempDir File dir) throws Exception {
        Files.writeString(new File(dir, "m.json").toPath(), "{\"a\":\"% and %\",\"b\":\"%p%, %p% %q%\"}");
        MessageProvider provider = new JsonMessageProvider(dir, "m.json");
        // Each % takes the next value; "$1" and a backslash come out unchanged.
        assertEquals("$1 and \\", provider.getMessage("a", "$1", "\\"));
        assertEquals("$x, $x %q%", provider.getMessage("b", new MessageArgument("p", "$x")));
        assertEquals("c", provider.getMessage("c"));
        Files.writeString(provider.getFile().toPath(), "{}");
        provider.load();
        assertEquals("a", provider.getMessage("a"));
    }
}
