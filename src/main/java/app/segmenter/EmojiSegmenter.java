/*
 * Splits a character sequence into nodes that each hold either one emoji sequence or one other
 * code point, recording UTF-16 start offsets and lengths. segment runs a fresh SegmentSplitter
 * over the whole input and then copies each collected InnerNode into a Node. The Node's length is
 * the sum of the UTF-16 char counts of its code points. SegmentSplitter walks the text one code
 * point at a time through a small state machine kept in its state field. It appends to the current
 * InnerNode with consume, sets the flag with markEmoji and closes the node with flush.
 */
package app.segmenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

 /*  EMOJI SEGMENTER  */
public final class EmojiSegmenter {
  public static final EmojiSegmenter INSTANCE = new EmojiSegmenter();

  /*  MAIN ENTRY  */
  public final List<Node> segment(CharSequence str) {
    Intrinsics.checkNotNullParameter(str, "str");
    SegmentSplitter splitter = new SegmentSplitter();
    // Mask bit 2 makes split$default replace the passed limit 0 with str.length().
    SegmentSplitter.split$default(splitter, str, 0, 2, null);
    List<InnerNode> innerNodes = splitter.getNodes();
    ArrayList<Node> nodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(innerNodes, 10));
    Iterator<InnerNode> nodeIterator = innerNodes.iterator();
    while (nodeIterator.hasNext()) {
      InnerNode innerNode = nodeIterator.next();
      Iterable<Integer> codePoints = innerNode.getCodePoint();
      // Length counts UTF-16 chars, not code points: a node holding 49 and 65039 gives 2, and so
      // does a node holding one code point at or above 65536.
      int length = 0;
      Iterator<Integer> codePointIterator = codePoints.iterator();
      while (codePointIterator.hasNext()) {
        length += Utf16.INSTANCE.charCount(((Number) codePointIterator.next()).intValue());
      }
      // Nodes are contiguous: each one starts at the index where the previous one was flushed, so
      // startIndex + length is the next node's startIndex.
      nodes.add(new Node(innerNode.getStartIndex(), length, innerNode.isEmoji(), CollectionsKt.toList(innerNode.getCodePoint())));
    }
    return nodes;
  }

  /**
   * Keeps index, state, current and nodes across calls, and run never resets them, so one splitter
   * serves one input; segment builds a new splitter per call.
   */
  public static final class SegmentSplitter {
    public static final IntRange TAG_RANGE = new IntRange(917536, 917631);

    public static final Set<Integer> SKIN_TONES = SetsKt.setOf(new Integer[]{127995, 127996, 127997, 127998, 127999});

    /**
     * UTF-16 offset of the next code point to read; consume moves it forward and dropLast moves it
     * back.
     */
    public int index;

    /**
     * Node under construction; flush stores it only if it holds code points, then starts the next
     * node at the current index.
     */
    public InnerNode current;

    // The low bit marks an emoji sequence in progress.
    public int state;

    public final List<InnerNode> nodes;

    /**
     * Set at the start of each loop step; consume appends this value, so it must be read before
     * consume is called.
     */
    public int codePoint;

    public final Set<Integer> EXTENDERS;

    public static void split$default(SegmentSplitter splitter, CharSequence sequence, int limit, int mask, Object marker) {
      if ((2 & mask) != 0) {
        limit = sequence.length();
      }
      splitter.run(sequence, limit);
    }

    public SegmentSplitter() {
      // EXTENDERS holds 65038, 65039, 8419, every value in TAG_RANGE and the five SKIN_TONES;
      // these may follow an emoji base and stay in its node.
      this.EXTENDERS = SetsKt.plus(SetsKt.plus(SetsKt.setOf(new Integer[]{65038, 65039, 8419}), TAG_RANGE), SKIN_TONES);
      this.nodes = new ArrayList<>();
      // Mask 6 takes both defaults, so the first node starts at offset 0 with isEmoji false and an
      // empty list.
      this.current = new InnerNode(0, false, null, 6, null);
    }

    public final void consume() {
      this.current.getCodePoint().add(Integer.valueOf(this.codePoint));
      this.index += Utf16.INSTANCE.charCount(this.codePoint);
    }

    /**
     * States are 0 idle, 1 pictographic run, 257 after an emoji-block code point, 16 after a
     * keycap base, 4097 after an extender, and 65536 after a joiner. Branches that flush without
     * consume leave index unchanged, so the same code point is read again in state 0.
     */
    public final void run(CharSequence str, int limit) {
      Intrinsics.checkNotNullParameter(str, "str");
      while (this.index < str.length()) {
        this.codePoint = Utf16.INSTANCE.codePointAt(str, this.index);
        int currentState = this.state;
        if (currentState == 65536) {
          // after a zero-width joiner
          if (isPictographic(this.codePoint)) {
            this.state = 1;
            consume();
          } else {
            // dropLast removes the joiner and rewinds index, so the joiner is reread in state 0
            // and ends up as its own one-code-point node.
            dropLast();
            flush();
          }
        } else if (currentState == 257) {
          // State 257 has its low bit set, so it has to be tested before the generic low-bit
          // branch. A second emoji-block code point joins the first to form a two-code-point node,
          // and anything else closes a one-code-point emoji node.
          if (isEmojiBlock(this.codePoint)) {
            consume();
            markEmoji();
            flush();
          } else {
            markEmoji();
            flush();
          }
        } else if (currentState == 16) {
          // A keycap base stays an unmarked node unless an extender follows; for example, '1' (49)
          // followed by 65039 moves to state 4097 and the pair becomes one emoji node.
          if (this.EXTENDERS.contains(this.codePoint)) {
            this.state = 4097;
            consume();
          } else {
            flush();
          }
        } else if ((currentState & 1) != 0) {
          // Both 1 and 4097 reach this branch, and an extender returns to 4097, so extenders can
          // chain, such as a skin tone after a tag.
          if (8205 == this.codePoint) {
            this.state = 65536;
            consume();
          } else if (this.EXTENDERS.contains(this.codePoint)) {
            this.state = 4097;
            consume();
          } else {
            markEmoji();
            flush();
          }
        } else if (isEmojiBlock(this.codePoint)) {
          // In idle state, a code point matching no test becomes a single unmarked node; "ab"
          // yields two nodes, starting at 0 and at 1.
          this.state = 257;
          consume();
        } else if (isKeycapBase(this.codePoint)) {
          this.state = 16;
          consume();
        } else if (isPictographic(this.codePoint)) {
          this.state = 1;
          consume();
        } else {
          consume();
          flush();
        }
        // Each stored node holds at least one char, so with the default limit of str.length() this
        // break can only fire once the input is used up.
        if (nodeCount() >= limit) {
          break;
        }
      }
      // Closes whatever is still open at the end: an unfinished run with the low bit set is
      // marked, while a trailing joiner or keycap base is stored unmarked. In state 0, current is
      // already empty.
      int lastState = this.state;
      if (lastState != 0) {
        if ((lastState & 1) != 0) {
          markEmoji();
        }
        flush();
      }
    }

    /**
     * Covers 127488 to 131071, four BMP ranges and the four isTextEmoji values; 126976 to 127487
     * is left to isEmojiBlock.
     */
    public final boolean isPictographic(int c) {
      return 127488 <= c && 131071 >= c || 8986 <= c && 9215 >= c || 9312 <= c && 9471 >= c
          || 9472 <= c && 12287 >= c || 12800 <= c && 13055 >= c || isTextEmoji(c);
    }

    /**
     * Resets state even when current is empty, so a flush with nothing pending only returns to
     * idle.
     */
    public final void flush() {
      this.state = 0;
      if (!this.current.getCodePoint().isEmpty()) {
        this.nodes.add(this.current);
        this.current = new InnerNode(this.index, false, null, 6, null);
      }
    }

    public final void markEmoji() {
      this.current.setEmoji(true);
    }

    public final List<InnerNode> getNodes() {
      return this.nodes;
    }

    /**
     * Requires a non-empty current; it is called only in state 65536, right after the joiner was
     * consumed.
     */
    public final void dropLast() {
      int removed = ((Number) this.current.getCodePoint().remove(CollectionsKt.getLastIndex(this.current.getCodePoint()))).intValue();
      this.index -= Utf16.INSTANCE.charCount(removed);
    }

    public final int nodeCount() {
      return this.nodes.size();
    }

    /**
     * The range 0 through 57 covers the digits 48 to 57 and also every control, space and
     * punctuation code point below them.
     */
    public final boolean isKeycapBase(int c) {
      return c >= 0 && 57 >= c || 8592 <= c && 8703 >= c;
    }

    public final boolean isTextEmoji(int c) {
      return c == 12336 || c == 169 || c == 174 || c == 8482;
    }

    public final boolean isEmojiBlock(int c) {
      return 126976 <= c && 127487 >= c;
    }
  }

  /**
   * startIndex and length are measured in UTF-16 chars; codePoint lists the node's code points in
   * input order.
   */
  public static final class Node {
    public final int startIndex;

    public final int length;

    public final boolean isEmoji;

    public final List<Integer> codePoint;

    public Node(int startIndex, int length, boolean isEmoji, List<Integer> codePoint) {
      Intrinsics.checkNotNullParameter(codePoint, "codePoint");
      this.startIndex = startIndex;
      this.length = length;
      this.isEmoji = isEmoji;
      this.codePoint = codePoint;
    }

    public final String toString() {
      int startIndex = this.startIndex;
      int length = this.length;
      boolean isEmoji = this.isEmoji;
      List<Integer> codePoint = this.codePoint;
      // code points are printed in hex
      String codePointText = CollectionsKt.joinToString(codePoint, ", ", "", "", -1, "...",
          (kotlin.jvm.functions.Function1) value -> RadixEncoder.INSTANCE.toHex(((Number) value).intValue()));
      // For codePoint [169, 8482], the text ends with codePoint=a9, 2122).
      return "Node(startIndex=" + startIndex + ", length=" + length + ", isEmoji=" + isEmoji + ", codePoint=" + codePointText + ")";
    }

    public final int getStartIndex() {
      return this.startIndex;
    }

    public final int getLength() {
      return this.length;
    }

    public final int hashCode() {
        int result = this.startIndex;
        // Mixes the same four fields that equals compares, using multiplier 31.
        return (((((result * 31) + this.length) * 31) + (this.isEmoji ? 1 : 0)) * 31) + (this.codePoint != null ? this.codePoint.hashCode() : 0);
    }

    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Node)) {
        return false;
      }
      return this.startIndex == ((Node) other).startIndex && this.length == ((Node) other).length && this.isEmoji == ((Node) other).isEmoji && Intrinsics.areEqual(this.codePoint, ((Node) other).codePoint);
    }
  }

  /**
   * The splitter's mutable builder: consume grows codePoint, dropLast shrinks it, and markEmoji
   * sets isEmoji just before a flush.
   */
  public static final class InnerNode {
    public final int startIndex;

    public final List<Integer> codePoint;

    public boolean isEmoji;

    public InnerNode(int startIndex, boolean isEmoji, List<Integer> codePoint) {
      Intrinsics.checkNotNullParameter(codePoint, "codePoint");
      this.startIndex = startIndex;
      this.isEmoji = isEmoji;
      this.codePoint = codePoint;
    }

    public InnerNode(int startIndex, boolean isEmoji, List list, int mask, DefaultConstructorMarker marker) {
      // Mask bits 2 and 4 replace isEmoji with false and list with a new ArrayList.
      this(startIndex, (mask & 2) != 0 ? false : isEmoji, (mask & 4) != 0 ? new ArrayList() : list);
    }

    public final int getStartIndex() {
      return this.startIndex;
    }

    public final List<Integer> getCodePoint() {
      return this.codePoint;
    }

    public final boolean isEmoji() {
      return this.isEmoji;
    }

    public final void setEmoji(boolean z) {
      this.isEmoji = z;
    }

    public final String toString() {
      return "InnerNode(startIndex=" + this.startIndex + ", isEmoji=" + this.isEmoji + ", codePoint=" + this.codePoint + ")";
    }

    public final int hashCode() {
      int result = Integer.hashCode(this.startIndex);
      int emojiHash = this.isEmoji ? 1 : 0;
      return (((result * 31) + emojiHash) * 31) + (this.codePoint != null ? this.codePoint.hashCode() : 0);
    }

    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof InnerNode)) {
        return false;
      }
      return this.startIndex == ((InnerNode) other).startIndex && this.isEmoji == ((InnerNode) other).isEmoji && Intrinsics.areEqual(this.codePoint, ((InnerNode) other).codePoint);
    }
  }
}
