// Stand-in for the host: the server's part, run from a terminal. It loads one plug-in jar into the
// stand-in Bukkit server and takes lines from standard input.
package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Console {
    private static final String USAGE = "Lines: join NAME [PERMISSION...] | quit NAME | console COMMAND | NAME /COMMAND | NAME chat TEXT"
            + " | NAME click SLOT left|right|middle|drop | NAME close | NAME view | wait SECONDS | stop";

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.out.println("Usage: java -cp 'stubs/target/lib/*' example.Console PLUGIN.jar");
            return;
        }
        Server server = new Server(new File("plugins"), System.out);
        server.loadPlugin(new File(args[0]));
        server.print(USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (!line.trim().isEmpty() && !run(server, line.trim().split(" +", 3))) server.print(USAGE);
            // Each line takes a tick, so tasks the plug-in gives the next tick have run before the next line.
            server.tick();
        }
        server.stop();
    }

    private static boolean run(Server server, String[] words) throws Exception {
        String rest = words.length > 1 ? String.join(" ", Arrays.copyOfRange(words, 1, words.length)) : "";
        if (words[0].equals("join") && words.length > 1) {
            String[] more = rest.split(" +");
            server.join(more[0], Arrays.copyOfRange(more, 1, more.length));
            server.print(more[0] + " joined");
            return true;
        }
        if (words[0].equals("wait") && words.length == 2) {
            server.waitSeconds(Double.parseDouble(words[1]));
            return true;
        }
        if (words[0].equals("console") && words.length > 1) {
            server.dispatchCommand(server.getConsoleSender(), rest);
            return true;
        }
        Player player = server.getPlayer(words[0]);
        if (words[0].equals("quit") && words.length == 2 && server.getPlayer(words[1]) != null) {
            server.quit(server.getPlayer(words[1]));
            server.print(words[1] + " left");
            return true;
        }
        if (player == null || words.length < 2) return false;
        if (words[1].startsWith("/")) {
            player.chat(rest);
        } else if (words[1].equals("chat") && words.length == 3) {
            player.chat(words[2]);
        } else if (words[1].equals("click") && words.length == 3) {
            String[] click = words[2].split(" ");
            server.click(player, Integer.parseInt(click[0]), click.length > 1 ? ClickType.valueOf(click[1].toUpperCase()) : ClickType.LEFT);
        } else if (words[1].equals("close")) {
            player.closeInventory();
        } else if (words[1].equals("view")) {
            view(server, player);
        } else {
            return false;
        }
        return true;
    }

    private static void view(Server server, Player player) {
        Inventory inventory = player.getOpenInventory();
        if (inventory == null) {
            server.print("[" + player.getName() + "] no inventory open");
            return;
        }
        server.print("[" + player.getName() + "] view: " + inventory.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item == null) continue;
            ItemMeta meta = item.getItemMeta();
            String lore = meta.hasLore() ? " | " + String.join(" / ", meta.getLore()) : "";
            server.print("  " + slot + ": " + item.getType() + " " + meta.getDisplayName() + lore);
        }
    }
}
