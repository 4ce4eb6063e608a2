/*
 * Checks on construction whether the version published for the Spigot resource differs from the
 * running plugin version, then logs the difference and ranks it as major, feature or bugfix
 * through VersionDetail. Later, every player join schedules an async task that reminds operators
 * while the versions differ. The fields set in the constructor are the state both parts share, and
 * type is only assigned once a difference is found.
 */
package me.LannoRen.tpl.updater;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import me.LannoRen.tpl.Module;
import me.LannoRen.tpl.TechClass;

import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Updater extends Module {

    private String resourceId;
    private URL url;
    private String currentVersion;
    private String spigotVersion;
    private UpdateType type;

    public Updater(TechClass tc, String resourceId) {
        super("Updater", tc);
        this.resourceId = resourceId;

        try {
            this.url = new URL("https://api.spigotmc.org/legacy/update.php?resource="+resourceId);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        this.currentVersion = tc.getPlugin().getDescription().getVersion();
        // This is one blocking HTTP read at construction, and a null result stops all update
        // reporting.
        this.spigotVersion = getVersion();

        if (spigotVersion == null){
            return;
        }

        if (currentVersion.equals(spigotVersion)){
            return;
        }

        log("§aI'm out of date. Update me from §e" + currentVersion + " §ato §e" + spigotVersion);

        VersionDetail onServer = new VersionDetail(currentVersion);
        VersionDetail onSpigot = new VersionDetail(spigotVersion);

        // For example, server 1.2.3 against Spigot 1.3.0 gives equal releases and features 12 and
        // 30, so the result is FEATURE; every other case, including an equal release and feature,
        // ends as BUGFIX.
        if (onServer.getRelease() < onSpigot.getRelease()){
            type = UpdateType.MAJOR;
        }else if (onServer.getRelease() == onSpigot.getRelease() && onServer.getFeature() < onSpigot.getFeature()){
            type = UpdateType.FEATURE;
        }else {
            type = UpdateType.BUGFIX;
        }
        log("§aContent: §e" + type.getMessage());
    }

    @EventHandler
    public void annoy(final PlayerJoinEvent e){
        new BukkitRunnable() {
            @Override
            public void run() {
                // No version info from Spigot, nothing to report
                if (spigotVersion == null || currentVersion.equals(spigotVersion)){
                    return;
                }

                // Reaching this point means the constructor passed both of its checks, so type has
                // been assigned.
                if (e.getPlayer().isOp()){
                    e.getPlayer().sendMessage(tc.getPrefix() + "§7Im now out of date, update me <3");
                    e.getPlayer().sendMessage("§7" + type.getMessage());
                }
            }
        }.runTaskAsynchronously(getPlugin());
    }


    private String getVersion(){
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(this.url.openConnection().getInputStream()))) {
            // Only the first line of the response is taken as the version.
            return reader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
