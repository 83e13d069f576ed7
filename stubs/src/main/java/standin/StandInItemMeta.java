// Stand-in server (not Bukkit's API): the meta of an item, held by each ItemStack, copied when handed out.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.SkullMeta;

import com.mojang.authlib.GameProfile;

/**
 * Every item's meta is a SkullMeta here, so an instanceof SkullMeta check passes for any item,
 * unlike on a 1.8 server, where only heads get one.
 */
public class StandInItemMeta implements SkullMeta {

	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	/**
	 * A head's owner with its texture; plug-ins set it by reflection, as on a 1.8 server.
	 */
	@SuppressWarnings("unused")
	private GameProfile profile;

	@Override
	public boolean hasDisplayName() {
		return displayName != null;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		this.displayName = name;
	}

	@Override
	public List<String> getLore() {
		return lore != null ? new ArrayList<>(lore) : null;
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore != null ? new ArrayList<>(lore) : null;
	}

	@Override
	public boolean hasEnchant(Enchantment enchantment) {
		return enchants.containsKey(enchantment);
	}

	@Override
	public int getEnchantLevel(Enchantment enchantment) {
		return enchants.getOrDefault(enchantment, 0);
	}

	@Override
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		return !Integer.valueOf(level).equals(enchants.put(enchantment, level));
	}

	@Override
	public void addItemFlags(ItemFlag... itemFlags) {
		flags.addAll(Arrays.asList(itemFlags));
	}

	/**
	 * With no equals, two metas with the same contents are not equal here, unlike a server's.
	 */
	@Override
	public StandInItemMeta clone() {
		try {
			StandInItemMeta copy = (StandInItemMeta) super.clone();
			copy.lore = getLore();
			copy.enchants = new LinkedHashMap<>(enchants);
			copy.flags = EnumSet.copyOf(flags);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * As the console's show prints it: name, lore, enchantments with levels, flags.
	 */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		if (displayName != null) {
			text.append('"').append(displayName).append('"');
		}
		if (lore != null) {
			text.append(" lore=").append(lore);
		}
		if (!enchants.isEmpty()) {
			text.append(" enchantments={");
			enchants.forEach((enchantment, level) -> text.append(enchantment.getName()).append('=').append(level).append(','));
			text.setCharAt(text.length() - 1, '}');
		}
		if (!flags.isEmpty()) {
			text.append(" flags=").append(flags);
		}
		return text.toString().trim();
	}
}
