/*
 * Drives the plugin end to end through the stub server: run feeds console lines to JavaPlugin.main
 * as join and chat events and returns everything printed, and saved reads the config the plugin
 * wrote into the temporary plugins folder. Each run builds a new plugin that merges that saved
 * file back in, so counts carry over between runs within one test.
 */
package com.talvalia.at;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AntiToxicityTest {

    @TempDir
    Path plugins;

    private String run(String... lines) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        JavaPlugin.main(new String[] {plugins.toString()});
        return printed.toString("UTF-8");
    }

    private String saved() throws Exception {
        // Alice's offline UUID is replaced with ALICE so the assertions need not spell out the
        // generated id.
        return new String(Files.readAllBytes(plugins.resolve("AntiToxicity/config.yml"))).replace(new Player("Alice").getUniqueId().toString(), "ALICE");
    }

    @Test
    void enablingSavesTheDefaultsAndAFirstJoinRecordsThePlayer() throws Exception {
        assertFalse(run("join Alice").contains("[to Alice]"));
        assertTrue(saved().contains("offenseban: 3\nALICE.username: Alice\nALICE.offenses: 0\nALICE.warnings: 0\nALICE.banned: 'No'"));
        // Chat and join share one session here: the toxic line must add one offense, and the later
        // join must then report one warning.
        assertTrue(run("Alice kys", "join Alice").contains("1 offenses!\n[to Alice] " + ChatColor.RED + "You have 1 warnings!"));
    }

    @Test
    void toxicChatIsRewrittenAndCountedAndTheThirdBansForGood() throws Exception {
        // The three chat lines are two toxic ones around a harmless one, so the counts should stop
        // at two with no kick until the next run adds a third.
        String out = run("join Alice", "Alice KYS", "Alice good game, cucumber paradox", "Alice go die");
        assertTrue(out.contains("[title to Alice] " + ChatColor.RED + "Is that necessary?"));
        assertTrue(out.contains("<Alice> I am" + ChatColor.DARK_RED + " toxic" + ChatColor.WHITE + "! My toxicity count: 1\n<Alice> good game, cucumber paradox"));
        assertTrue(saved().contains("ALICE.offenses: 2\nALICE.warnings: 2\nALICE.banned: 'No'"));
        assertFalse(out.contains("[kicked"));
        assertTrue(run("Alice drink bleach").contains("[kicked Alice] " + ChatColor.WHITE + "You have been permanantly banned!"));
        // The ban is read back from the saved file, so a new run kicks Alice as soon as she joins.
        assertTrue(run("join Alice").contains("[kicked Alice]"));
    }
}
