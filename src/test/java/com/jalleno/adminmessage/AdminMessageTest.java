/*
 * Tests drive the plugin through the stub server and compare every printed line. Before each test,
 * start sends standard output to a buffer and starts the server in a fresh temporary plugins
 * folder, with Admin as op and Bob as a plain player. run feeds typed command lines such as "Admin
 * /adminmessage Bob hi", where the first word picks the sender and the second the command. It then
 * returns all output, with each section sign shown as $ so colour codes can be read.
 */
package com.jalleno.adminmessage;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AdminMessageTest {
    @TempDir
    Path plugins;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void start() throws Exception {
        System.setOut(new PrintStream(out, true, UTF_8));
        // The leading * makes Admin op. The stub keeps its player map between tests, but the same
        // two names are put in again each time.
        Bukkit.start(plugins.toFile(), "*Admin", "Bob");
    }

    private String run(String... lines) {
        for (String line : lines) {
            Bukkit.run(line);
        }
        // The buffer is never cleared, so this returns everything printed since start, not only
        // the output of these lines.
        return out.toString(UTF_8).replace('\u00a7', '$');
    }

    @Test
    void message() {
        assertEquals("""
                [Bob] $c[Admin] Admin$r: hello $athere
                [Admin] $aTo Bob: hello $athere
                """, run("Admin /adminmessage bob hello &athere"));
    }

    @Test
    void reload() throws Exception {
        // The file is only read here, so it must already exist in the temporary folder once start
        // has returned.
        Path config = plugins.resolve("AdminMessage/config.yml");
        Files.writeString(config, Files.readString(config).replace("To", "Sent to"));
        assertEquals("""
                [Admin] $aReloaded.
                [Bob] $c[Admin] Admin$r: hi
                [Admin] $aSent to Bob: hi
                """, run("Admin /adminmessagereload", "Admin /adminmessage Bob hi"));
    }

    @Test
    void mistakes() {
        assertEquals("""
                [console] $cYou must be a player to do that!
                [Admin] $cUsage: /adminmessage <player> <message>
                [Admin] $cnobody is offline.
                [Admin] $cWhat to tell Bob?
                [Bob] $cNo permission, Bob.
                [Bob] $cNo permission, Bob.
                """, run("console /adminmessage Bob hi", "Admin /adminmessage", "Admin /adminmessage nobody hi",
                "Admin /adminmessage bob", "Bob /adminmessage Admin hi", "Bob /adminmessagereload"));
    }
}
