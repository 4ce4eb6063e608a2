package me.LannoRen.Announcer;

/**
 * Centres a chat line by putting spaces in front of it. Widths are in pixels of the default chat
 * font, the pixel between two characters included; colour codes take no room and bold text is one
 * pixel wider a character.
 */
public class MessageCenterer {
	
	// Half the width of the chat box in pixels.
	private static final int CENTER = 154;
	
	public static String getCenteredMessage(String message) {
		int width = 0;
		boolean code = false;
		boolean bold = false;
		for(char c : message.toCharArray()) {
			// '§' starts a formatting code. The character after it is a code and takes no room.
			if(c == '§') {
				code = true;
			} else if(code) {
				code = false;
				// Bold lasts until a colour code or a reset.
				if(c == 'l' || c == 'L') bold = true;
				else if("0123456789abcdefrABCDEFR".indexOf(c) >= 0) bold = false;
			} else {
				width += getWidth(c) + (bold ? 1 : 0);
			}
		}
		StringBuilder padding = new StringBuilder();
		// One space is 4 pixels, and the loop rounds up. For example, a width of 102 gives 154 -
		// 51 = 103 pixels, which is 26 spaces. Text wider than 308 pixels gets no padding.
		for(int pixels = CENTER - width / 2; pixels > 0; pixels -= getWidth(' ')) padding.append(' ');
		return padding + message;
	}
	
	private static int getWidth(char c) {
		if("!,.:;|i".indexOf(c) >= 0) return 2;
		if("'`l".indexOf(c) >= 0) return 3;
		if(" I[]t".indexOf(c) >= 0) return 4;
		if("\"()*<>fk{}".indexOf(c) >= 0) return 5;
		if("@~".indexOf(c) >= 0) return 7;
		return 6;
	}
	
}
