package app.image;

/**
 * Emoji checks for text fields whose values the server cannot store with emoji.
 */
public class EmojiUtils {

    /** True when the text holds an emoji or another character outside the basic plane. */
    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F || c == 0x200D) {
                return true;
            }
        }
        return false;
    }
}
