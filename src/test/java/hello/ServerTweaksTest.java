/*
 * Runs the plugin through the stub server's stdin loop with console and player lines, then
 * compares the captured stdout exactly and checks one tab completion.
 */
package hello;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class ServerTweaksTest {

    @Test
    public void jobs() throws Exception {
        // Starts without a saved config.yml, so settings written by earlier runs can't change the
        // output.
        new File("plugins/ServerTweaks/config.yml").delete();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        String settings = "console serversettings ";
        System.setIn(new ByteArrayInputStream((settings + "toggle join-message\n" + settings + "format first-join %player%!\n" + settings
                + "reload\nAl join 7\nAl ping\nAl serversettings\n").getBytes()));
        Server.main(null);
        // Al is new, so first-join prints "Al!", and no join line follows because join-message was
        // toggled off; Al's serversettings is refused since stub players lack permissions.
        assertEquals("[ST] §cjoin-message off.\n[ST] §afirst-join: %player%!\n[ST] §aConfiguration reloaded!\nAl!\n§aYour ping is: §b7ms\n"
                + "§cYou do not have permission.\n", out.toString());
        assertEquals("[first-join]", new SettingsTabCompleter().onTabComplete(null, null, null, new String[] {"toggle", "f"}).toString());
    }
}
