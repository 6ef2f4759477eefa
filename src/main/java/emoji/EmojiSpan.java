package emoji;

/** Marks the text of one emoji, which is edited as a whole. */
public class EmojiSpan {
}
