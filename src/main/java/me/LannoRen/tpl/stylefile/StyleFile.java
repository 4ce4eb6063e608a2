/*
 * Loads StyleFile.yml from the plugin directory, seeds it with the defaults supplied by a
 * StyleFileContents, and serves the prefix, texts, dialogs and GUIs read back from it. The
 * constructor runs sync to register every text, dialog entry and GUI item animation setting as a
 * default and save the file. It then reloads the file, so later reads see only what is on disk.
 * Texts are cached as finished strings, while getGUI and getDialog cache lazy wrappers whose
 * methods query the config on every call. Color codes written with & are translated when values
 * are read.
 */
package me.LannoRen.tpl.stylefile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import me.LannoRen.tpl.TechClass;
import me.LannoRen.tpl.dialog.DialogEntry;
import me.LannoRen.tpl.gui.animations.Animation;
import me.LannoRen.tpl.gui.animations.amount.AmountAnimations;
import me.LannoRen.tpl.gui.animations.custommaterial.CustomMaterialAnimations;
import me.LannoRen.tpl.gui.animations.lore.LoreAnimations;
import me.LannoRen.tpl.gui.animations.name.NameAnimations;
import me.LannoRen.tpl.gui.item.ConfigKeyFramedItem;
import me.LannoRen.tpl.gui.item.CustomMaterial;

import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class StyleFile {
    private File file;
    /**
     * Replaced once in the constructor by a fresh load after sync, so defaults registered before
     * that reload are no longer attached to it.
     */
    private FileConfiguration cfg;
    private StyleFileContents styleFileContents;
    private String prefix;
    private boolean reduceOutput;
    /**
     * Per-name wrappers returned by getGUI; they hold no values, only the name used to build
     * config paths.
     */
    private HashMap<String, GUIContents> guiCache;
    private HashMap<String, DialogContents> dialogCache;
    /**
     * Maps a path below text. to its color-translated string; no method here removes entries, so
     * the first read of a path is what later calls return.
     */
    private HashMap<String, String> textCache;

    /**
     * Create an Instance of the StyleFile. This File saves all the texts that
     * get shown to the players. You can create messages and interfaces
     * ({@link DialogEntry} and {@link ConfigKeyFramedItem}) for this file.
     * 
     * @param tc             TechClass providing the plugin directory the File
     *                       is stored in.
     * @param styleFileContents Put in the Contents you want to add to the File.
     */
    public StyleFile(TechClass tc, StyleFileContents styleFileContents) {
	this.styleFileContents = styleFileContents;
	file = new File(tc.getPluginDirectory() + "/StyleFile.yml");
	cfg = YamlConfiguration.loadConfiguration(file);
	// copyDefaults must be on before sync so that the save inside it writes every registered
	// default the file lacks, while values already in the file are kept.
	cfg.options().copyDefaults(true);
	sync();
	// The reload replaces cfg with exactly the saved file; if the save in sync failed, keys known
	// only as defaults are absent here.
	cfg = YamlConfiguration.loadConfiguration(file);
	// Every & becomes § directly, not only before valid color codes, so a prefix like "&aTPL & co"
	// becomes "§aTPL § co".
	prefix = cfg.getString("prefix").replace("&", "§");
	// Read once here; the default registered in sync is false.
	reduceOutput = cfg.getBoolean("console.reduceOutput");
	guiCache = new HashMap<String, GUIContents>();
	dialogCache = new HashMap<String, DialogContents>();
	textCache = new HashMap<String, String>();
    }

    /**
     * Gets the Text with this path. Results are cached.
     * 
     * @param path The String-path of the Text you want to get, below "text.".
     * @return The Text with translated Colors (&0, &A ...)
     */
    public String getText(String path) {
	// A cached path returns the stored string even if cfg is changed later.
	if (textCache.containsKey(path)) {
	    return textCache.get(path);
	}
	// The path is relative, e.g. "error" reads the key "text.error".
	String text = cfg.getString("text." + path);
	// Only an & followed by a valid color or format code is replaced: "&aHi" becomes "§aHi" while
	// "A & B" stays as it is.
	text = ChatColor.translateAlternateColorCodes('&', text);
	textCache.put(path, text);
	return text;
    }

    // Registers all contents as defaults and writes them to the file.
    public void sync() {
	// addDefault never overwrites a value already in the file, so edits made there survive; only
	// missing keys are filled in when the file is saved.
	cfg.addDefault("prefix", styleFileContents.prefix());
	cfg.addDefault("console.reduceOutput", false);
	for (Map.Entry<String, String> text : styleFileContents.text().entrySet()) {
	    cfg.addDefault("text." + text.getKey(), text.getValue());
	}
	for (Map.Entry<String, DialogContents> dialog : styleFileContents.dialogs().entrySet()) {
	    DialogContents dialogContents = dialog.getValue();
	    cfg.addDefault("dialog." + dialog.getKey() + ".commandDisabledMessage",
		    dialogContents.commandDisabledMessage());
	    cfg.addDefault("dialog." + dialog.getKey() + ".closedMessage", dialogContents.closedMessage());
	    cfg.addDefault("dialog." + dialog.getKey() + ".closedCommandString", dialogContents.closedCommandString());
	    // Entries are keyed by position: the third entry of dialog "intro" lands under
	    // dialog.intro.list.2, and getDialog reads them back in the order of those keys.
	    int i = 0;
	    for (DialogEntry entry : dialogContents.entries()) {
		cfg.addDefault("dialog." + dialog.getKey() + ".list." + i + ".title", entry.getTitle());
		cfg.addDefault("dialog." + dialog.getKey() + ".list." + i + ".subtitle", entry.getSubtitle());
		cfg.addDefault("dialog." + dialog.getKey() + ".list." + i + ".actionbar", entry.getActionbar());
		cfg.addDefault("dialog." + dialog.getKey() + ".list." + i + ".chat", entry.getChat());
		i++;
	    }
	}
	for (Map.Entry<String, GUIContents> gui : styleFileContents.guis().entrySet()) {
	    String guiName = gui.getKey();
	    GUIContents contents = gui.getValue();
	    cfg.addDefault("gui." + guiName + ".title", contents.title());
	    cfg.addDefault("gui." + guiName + ".size", contents.size());
	    for (ConfigKeyFramedItem item : contents.items()) {
		// The item name becomes a path segment, so if two items in one GUI share a name, the later
		// item's defaults replace the earlier's.
		String itemName = item.getItemName();
		cfg.addDefault("gui." + guiName + ".items." + itemName + ".slot", item.getSlot());
		cfg.addDefault("gui." + guiName + ".items." + itemName + ".name.animation",
			item.getNameAnimation().getAnimationName());
		// Each animation writes its name under .animation and its default settings as siblings;
		// getGUI later passes that whole section, animation key included, to the matching
		// animation factory.
		for (Map.Entry<String, Object> settings : item.getNameAnimation().getDefaultConfigSettings().entrySet()) {
		    cfg.addDefault("gui." + guiName + ".items." + itemName + ".name." + settings.getKey(),
			    settings.getValue());
		}
		cfg.addDefault("gui." + guiName + ".items." + itemName + ".material.animation",
			item.getMaterialAnimation().getAnimationName());
		for (Map.Entry<String, Object> settings : item.getMaterialAnimation().getDefaultConfigSettings()
			.entrySet()) {
		    // Material settings are stored as strings via toString, unlike the other three
		    // animations, whose values are stored as given.
		    cfg.addDefault("gui." + guiName + ".items." + itemName + ".material." + settings.getKey(),
			    settings.getValue().toString());
		}
		cfg.addDefault("gui." + guiName + ".items." + itemName + ".amount.animation",
			item.getAmountAnimation().getAnimationName());
		for (Map.Entry<String, Object> settings : item.getAmountAnimation().getDefaultConfigSettings()
			.entrySet()) {
		    cfg.addDefault("gui." + guiName + ".items." + itemName + ".amount." + settings.getKey(),
			    settings.getValue());
		}
		cfg.addDefault("gui." + guiName + ".items." + itemName + ".lore.animation",
			item.getLoreAnimation().getAnimationName());
		for (Map.Entry<String, Object> settings : item.getLoreAnimation().getDefaultConfigSettings().entrySet()) {
		    cfg.addDefault("gui." + guiName + ".items." + itemName + ".lore." + settings.getKey(),
			    settings.getValue());
		}
	    }
	}
	// A failed save is only printed; the constructor still goes on to reload whatever is on disk.
	try {
	    cfg.save(file);
	} catch (IOException e) {
	    e.printStackTrace();
	}
    }

    /**
     * Only the wrapper is cached and it reads cfg on each call, so removing it just makes the next
     * getGUI build a new one.
     */
    public void removeGUIFromCache(String guiName) {
	guiCache.remove(guiName);
    }

    /**
     * Returns a view over gui.<name>; nothing checks that the name exists, and nothing is read
     * until one of its methods is called.
     */
    public GUIContents getGUI(String guiName) {
	if (guiCache.containsKey(guiName)) {
	    return guiCache.get(guiName);
	}
	GUIContents guiContents = new GUIContents() {
	    @Override
	    public String title() {
		return cfg.getString("gui." + guiName + ".title");
	    }

	    @Override
	    public int size() {
		return cfg.getInt("gui." + guiName + ".size");
	    }

	    @Override
	    public ConfigKeyFramedItem[] items() {
		// The item list is rebuilt from the config on every call, producing new
		// ConfigKeyFramedItem objects each time.
		ConfigurationSection section = cfg.getConfigurationSection("gui." + guiName + ".items");
		ArrayList<ConfigKeyFramedItem> items = new ArrayList<ConfigKeyFramedItem>();
		for (String itemName : section.getKeys(false)) {
		    ConfigurationSection itemSection = section.getConfigurationSection(itemName);
		    int slot = itemSection.getInt("slot");
		    ConfigurationSection name = itemSection.getConfigurationSection("name");
		    ConfigurationSection material = itemSection.getConfigurationSection("material");
		    ConfigurationSection amount = itemSection.getConfigurationSection("amount");
		    ConfigurationSection lore = itemSection.getConfigurationSection("lore");

		    Animation<String> nameAnimation = null;
		    Animation<CustomMaterial> materialAnimation = null;
		    Animation<Integer> amountAnimation = null;
		    Animation<String[]> loreAnimation = null;
		    // A missing name, material, amount or lore section leaves that animation null when the
		    // item is built.
		    if (name != null) {
			String animationName = name.getString("animation");
			// The settings map holds every direct key of the section, the animation key included,
			// mirroring what sync wrote.
			HashMap<String, Object> settings = new HashMap<String, Object>();
			for (String key : name.getKeys(false)) {
			    settings.put(key, name.get(key));
			}
			NameAnimations nAnim = new NameAnimations(settings);
			nameAnimation = nAnim.getAnimation(animationName);
		    }
		    if (material != null) {
			String animationName = material.getString("animation");
			HashMap<String, Object> settings = new HashMap<String, Object>();
			for (String key : material.getKeys(false)) {
			    settings.put(key, material.get(key));
			}
			CustomMaterialAnimations mAnim = new CustomMaterialAnimations(settings);
			materialAnimation = mAnim.getAnimation(animationName);
		    }
		    if (amount != null) {
			String animationName = amount.getString("animation");
			HashMap<String, Object> settings = new HashMap<String, Object>();
			for (String key : amount.getKeys(false)) {
			    settings.put(key, amount.get(key));
			}
			AmountAnimations aAnim = new AmountAnimations(settings);
			amountAnimation = aAnim.getAnimation(animationName);
		    }
		    if (lore != null) {
			String animationName = lore.getString("animation");
			HashMap<String, Object> settings = new HashMap<String, Object>();
			for (String key : lore.getKeys(false)) {
			    settings.put(key, lore.get(key));
			}
			LoreAnimations lAnim = new LoreAnimations(settings);
			loreAnimation = lAnim.getAnimation(animationName);
		    }
		    ConfigKeyFramedItem item = new ConfigKeyFramedItem(itemName, slot, nameAnimation, materialAnimation,
			    amountAnimation, loreAnimation);
		    // Each item has load called on it before it is added to the returned array.
		    item.load();
		    items.add(item);
		}
		return items.toArray(new ConfigKeyFramedItem[items.size()]);
	    }
	};
	// A wrapper is cached even for a name with no section, since nothing is checked before
	// caching.
	guiCache.put(guiName, guiContents);
	return guiContents;
    }

    /**
     * Like getGUI, this caches a wrapper that reads dialog.<name> on each method call rather than
     * storing values.
     */
    public DialogContents getDialog(String dialogname) {
	if (dialogCache.containsKey(dialogname)) {
	    return dialogCache.get(dialogname);
	}
	DialogContents dialogContents = new DialogContents() {

	    @Override
	    public String commandDisabledMessage() {
		String text = cfg.getString("dialog." + dialogname + ".commandDisabledMessage");
		text = ChatColor.translateAlternateColorCodes('&', text);
		return text;
	    }

	    @Override
	    public String closedMessage() {
		String text = cfg.getString("dialog." + dialogname + ".closedMessage");
		text = ChatColor.translateAlternateColorCodes('&', text);
		return text;
	    }

	    @Override
	    public String closedCommandString() {
		// Returned as stored, without color translation, unlike the two messages above.
		return cfg.getString("dialog." + dialogname + ".closedCommandString");
	    }

	    @Override
	    public DialogEntry[] entries() {
		ArrayList<DialogEntry> entries = new ArrayList<DialogEntry>();
		// Entries come back in the key order of the list section, which sync writes as 0, 1, 2 and
		// so on.
		ConfigurationSection section = cfg.getConfigurationSection("dialog." + dialogname + ".list");
		for (String id : section.getKeys(false)) {
		    String title = section.getString(id + ".title");
		    String subtitle = section.getString(id + ".subtitle");
		    String actionbar = section.getString(id + ".actionbar");
		    title = ChatColor.translateAlternateColorCodes('&', title);
		    subtitle = ChatColor.translateAlternateColorCodes('&', subtitle);
		    actionbar = ChatColor.translateAlternateColorCodes('&', actionbar);
		    ArrayList<String> chat = new ArrayList<String>();
		    // getStringList gives an empty list when chat is missing or is not a list, so such an
		    // entry has no chat lines.
		    for (String line : section.getStringList(id + ".chat")) {
			chat.add(ChatColor.translateAlternateColorCodes('&', line));
		    }
		    DialogEntry dialogEntry = new DialogEntry(title, subtitle, actionbar, chat);
		    entries.add(dialogEntry);
		}
		return entries.toArray(new DialogEntry[entries.size()]);
	    }

	};
	dialogCache.put(dialogname, dialogContents);
	return dialogContents;
    }

    /**
     * 
     * @return The message-prefix.
     */
    public String getPrefix() {
	// Computed once in the constructor, with every & already replaced by §.
	return prefix;
    }

    /**
     * 
     * @return If the Console-Log for this plugin should be reduced.
     */
    public boolean isReduceOutput() {
	// Read once at construction; it is false unless the file sets console.reduceOutput.
	return reduceOutput;
    }

    /**
     * These name sets come from the config, so they hold the registered defaults plus any extra
     * sections added to the file; a missing section gives an empty set.
     */
    public Set<String> getGUINames() {
	return cfg.isConfigurationSection("gui") ? cfg.getConfigurationSection("gui").getKeys(false) : Collections.<String>emptySet();
    }

    public Set<String> getDialogNames() {
	// Only top-level names are returned: a key dialog.intro.list.0.title contributes just "intro".
	return cfg.isConfigurationSection("dialog") ? cfg.getConfigurationSection("dialog").getKeys(false) : Collections.<String>emptySet();
    }

    public Set<String> getTextNames() {
	// Nested texts appear only by their first segment, so text.error.noPermission yields "error",
	// not the full path getText expects.
	return cfg.isConfigurationSection("text") ? cfg.getConfigurationSection("text").getKeys(false) : Collections.<String>emptySet();
    }

}
