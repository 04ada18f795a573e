/*
 * Turns Kotlin RegexOption sets into java.util.regex flag bits and uses them to compile two
 * patterns during static initialization. It also holds a NO_CHAR constant of zero.
 */
package app.config;

import java.util.regex.Pattern;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.RegexOption;

public final class TextPatterns {
   public static final int NO_CHAR;

   // Compiles the hashtag and mention patterns (case-insensitive, multiline) at class load.
   static {
      NO_CHAR = 0;
      RegexOption[] options = new RegexOption[2];
      RegexOption ignoreCase = RegexOption.IGNORE_CASE;
      int mentionFlags = 0;
      options[0] = ignoreCase;
      RegexOption multiline = options[1] = RegexOption.MULTILINE;
      int hashtagFlags = 0;
      for (RegexOption option : ArraysKt.toSet(options)) {
         // IGNORE_CASE contributes 2 and MULTILINE 8, so each flag total is 10.
         hashtagFlags |= option.getValue();
      }
      // When the case-insensitive bit 2 is set, 0x40 (UNICODE_CASE) is added, turning 10 into 74
      // so non-ASCII letters also match regardless of case. A hashtag is # after line start,
      // whitespace or end, followed by any run of letters, digits or underscores, possibly empty.
      Intrinsics.checkNotNullExpressionValue(
            Pattern.compile("(?:^|\\s|$)#[\\p{L}0-9_]*", (hashtagFlags & 2) != 0 ? hashtagFlags | 0x40 : hashtagFlags),
            "compile(pattern, ensureU\u2026odeCase(options.toInt()))");
      for (RegexOption option : ArraysKt.toSet(new RegexOption[]{ignoreCase, multiline})) {
         mentionFlags |= option.getValue();
      }
      // Same flag handling, but a mention may also follow a period, as in name.@user.
      Intrinsics.checkNotNullExpressionValue(
            Pattern.compile("(?:^|\\s|$|[.])@[\\p{L}0-9_]*", (mentionFlags & 2) != 0 ? mentionFlags | 0x40 : mentionFlags),
            "compile(pattern, ensureU\u2026odeCase(options.toInt()))");
   }
}
