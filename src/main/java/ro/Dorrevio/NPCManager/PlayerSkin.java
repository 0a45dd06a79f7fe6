package ro.Dorrevio.NPCManager;

import java.lang.reflect.Method;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

/**
 * Skin data for the skinned NPCs. Every caller passes the name of the online player who will see
 * the NPC, so the skin is read from that player's own profile; nothing is looked up on the web.
 */
public class PlayerSkin {

	/**
	 * Used when the player is offline or the profile carries no textures, the same pair as
	 * getFromPlayer in the v1_8_R2, v1_8_R3 and v1_13_R1 bridges.
	 */
	private static final String TEXTURE_IMPLICIT = "eyJ0aW1lc3RhbXAiOjE1MTkyNDg2NTgxNTUsInByb2ZpbGVJZCI6ImU5MzM5MDIxZTc2MzRlZTM4ZmRhNDUyYzgzMDQ2ZTQ3IiwicHJvZmlsZU5hbWUiOiJKYXZhSXNMaWZlIiwidGV4dHVyZXMiOnsiU0tJTiI6eyJ1cmwiOiJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlLzEzM2ZkNTZlZTZjOTZkZDFmZDUxMTk0NTlmYTYzMjJiYTRiMjI3OTg4OGY4ZjU5NDU4N2RmNWVhNTM2ZTcifX19";
	private static final String SIGNATURE_IMPLICIT = "LONxTEfFcWUOk5FMnMA+qBV8HRfWC5x1bLlMixzT64Htfkfv1hCoG75Ye+QEOP4barK8V0qwe6VPBtEYBW3fB1DlxJe7q2hR2NLW72rZZlUZZY95ydYfjeaKQdfgdlJ9exovudJljkBFj0AnyqarEROjIYNpEQqssCjgvtZ1ca29OKft5uvzMLbbS2izgUuO8jSUV5yH1XRZgaimWSQhgiCsRxLEmay3vNNjLHPlEa43BY+goeuPKUNz8DWSIPfCWWIqf+Lg9o0RUAzXPrZld0TJfqWrxRRcaYLbqeN/QoxUB1R+G7DYCYr56r+NBEs34ksbZA+YNcWdOaBH1Cfr+K5ZsAAcukaqLp9dWqhsvX5ZIL/pUJNkZRKf3RVHPqwAbIY4tuIYntvnYTjggYWisAqBLT0Pf+YWE+S52WR4R/dh1BjH1auAimICGjO10g/WJWJ1t1zn4RJbh+/VFLf6HNAIcSc0PdVWq2XC6fxduIUXCU4K7e0tlB7UxDJ1cX2S8RUzN5sMovbaydzHPPAGfZvsC5zyNw+z54sItyXPxmnYOfEGdt542V+ayNkmcVr667ciCz2VBk9ZSoBcl32EBozb9eKKfz5bvzIazA1KmZctQmyursmnEvTURcJwqiVVaf/QFQH1BxzRI8CTudOfGnNcWtI2qgMXYoU31C5VZTo=";

	/**
	 * Returns {texture, signature} of the named online player's "textures" profile property.
	 * Never null and always two entries, since the callers index [0] and [1] directly.
	 */
	public String[] getFromName(String nume) {
		try {
			Player jucator = Bukkit.getServer().getPlayer(nume);
			if (jucator == null || !jucator.getName().equalsIgnoreCase(nume)) {
				return new String[] { TEXTURE_IMPLICIT, SIGNATURE_IMPLICIT };
			}
			// CraftPlayer.getHandle() gives the version's EntityPlayer, whose getProfile() holds the
			// GameProfile the client logged in with. Reflection keeps this class free of versions.
			Object handle = jucator.getClass().getMethod("getHandle").invoke(jucator);
			Method getProfile = handle.getClass().getMethod("getProfile");
			GameProfile profile = (GameProfile) getProfile.invoke(handle);
			// A profile without textures makes next() throw, which falls back to the fixed pair.
			Property property = profile.getProperties().get("textures").iterator().next();
			return new String[] { property.getValue(), property.getSignature() };
		} catch (Exception e) {
			return new String[] { TEXTURE_IMPLICIT, SIGNATURE_IMPLICIT };
		}
	}
}
