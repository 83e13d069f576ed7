package com.lorsalia.itemupgrade.utils;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

/**
 * Player heads that show a skin texture given by its URL.
 */
public class SkullAPI {

	/**
	 * The texture goes into the head's game profile as a base64 "textures" property; 1.8's SkullMeta
	 * has no setter for the profile, so its field is set by reflection.
	 */
	public static ItemStack getSkull(String url) {
		// Data 3 makes the skull a player head, the only kind of skull that shows a profile's
		// skin.
		ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta meta = (SkullMeta) head.getItemMeta();
		GameProfile profile = new GameProfile(UUID.randomUUID(), null);
		// The url goes in as it is, so it must hold no quote or backslash for this JSON to stay
		// valid.
		String textures = "{\"textures\":{\"SKIN\":{\"url\":\"" + url + "\"}}}";
		profile.getProperties().put("textures",
				new Property("textures", Base64.getEncoder().encodeToString(textures.getBytes(StandardCharsets.UTF_8))));
		try {
			Field profileField = meta.getClass().getDeclaredField("profile");
			profileField.setAccessible(true);
			profileField.set(meta, profile);
		} catch (NoSuchFieldException | IllegalAccessException e) {
			throw new IllegalStateException("This server's SkullMeta keeps no profile", e);
		}
		head.setItemMeta(meta);
		return head;
	}
}
