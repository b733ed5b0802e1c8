package me.bukkit.gkick;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs /gkick from the console of the server stand-in, which loads the built plug-in. */
public class mainTest {
    /**
     * The folder lasts for the whole test, so a second start() reads the config.yml the first
     * plug-in saved.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;
    private JavaPlugin plugin;

    /** Starts a server on the data folder; started again, it is a restart. */
    @Before
    public void start() throws Exception {
        // Autoflush puts every println into out at once, so run can read it straight after the
        // commands.
        System.setOut(new PrintStream(out, true));
        server = new Server(folder.getRoot());
        plugin = server.load(new File("target/classes"));
    }

    /** Runs the console lines, then the ticks, and gives what was printed without colour codes. */
    private String run(int ticks, String... lines) {
        out.reset();
        for (String line : lines) {
            server.console(line);
        }
        for (int i = 0; i < ticks; i++) {
            server.getScheduler().tick();
        }
        // Drops each section sign together with the one code character after it, leaving only the
        // text.
        return out.toString().replaceAll("\u00a7.", "");
    }

    @Test
    public void ladderWarnsThenKicksThenUnbansAfter100TicksAcrossARestart() throws Exception {
        assertEquals("[Steve] joined\n[Steve] Warned by: CONSOLE Reason: spam chat \n"
                + "[CONSOLE] [gKick] Steve has been warned\n[CONSOLE] (First time being punished)\n",
                run(0, "join Steve", "gkick Steve spam chat"));
        assertEquals(1, plugin.getConfig().get("Steve"));
        // The restarted plug-in can only know level 1 from the saved file, which is why this
        // command kicks instead of warning.
        start();
        assertEquals("[Steve] joined\n[Steve] kicked: You have been Kicked by: CONSOLE Reason: spam \n"
                + "[CONSOLE] [gKick] Steve has been kicked\n[CONSOLE] (Max Kicks)\n",
                run(0, "join Steve", "gkick Steve spam"));
        assertEquals(2, plugin.getConfig().get("Steve"));
        assertEquals("[Steve] joined\n[Steve] kicked: You have been kicked by: CONSOLE Reason: spam \n"
                + "[CONSOLE] [Warnings] Steve has been kicked\n[CONSOLE] (Kicked for Max Punishments)\n",
                run(99, "join Steve", "gkick steve spam"));
        // The restarted scheduler counts from 0, so a task due 100 ticks after the command runs on
        // this 100th tick and no sooner.
        assertEquals("[Steve] banned: false\n", run(1));
    }

    @Test
    public void refusalsLeaveTheLevelUnchanged() {
        // Sets Steve's level to 1 so the check below shows that none of the refusals raised it.
        run(0, "join Steve", "join Alex", "gkick Steve spam");
        assertEquals("[Alex] You do not have permission!\n"
                + "[CONSOLE] [gKick] /gkick <player> <reason>\n"
                + "[CONSOLE] [gKick] You cannot kick offline players!\n",
                run(0, "Alex: gkick Steve spam", "gkick Steve", "gkick Nobody spam"));
        assertEquals(1, plugin.getConfig().get("Steve"));
    }
}
