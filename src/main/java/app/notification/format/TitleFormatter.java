package app.notification.format;

import app.content2.ContentData;
import app.content2.ContentSection;

/**
 * Builds a display string whose shape depends on kind: 0 wraps the separator in quotes and
 * parentheses, e.g. "-" gives ('-'), and any other value builds a section heading.
 */
public final class TitleFormatter implements kotlin.jvm.functions.Function1<Object, CharSequence> {

    public final int kind;

    public final String separator;

    public TitleFormatter(String separator, int kind) {
        this.kind = kind;
        this.separator = separator;

    }

    /** The daily notification's line for one schedule item, e.g. "\u25b6Subtitle: Title". */
    public TitleFormatter(String separator) {
        this(separator, 1);
    }

    @Override
    public final CharSequence invoke(Object obj) {
        String separator = this.separator;
        switch (kind) {
            case 0:
                kotlin.text.MatchResult it = (kotlin.text.MatchResult) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return "('" + separator + "')";
            default:
                ContentSection contentSection = (ContentSection) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentSection, "<destruct>");
                StringBuilder sb = new StringBuilder("\u25b6");
                ContentData content = contentSection.getContent();
                // The subtitle is the panel's middle text; the series title its content group's name.
                String subtitle = content.getMiddleText();
                String seriesTitle = content.getContentGroup() != null ? content.getContentGroup().getName() : "";
                // Prefix with the subtitle, or with the series title when there is no subtitle
                if (subtitle != null && !kotlin.text.StringsKt.isBlank(subtitle)) {
                    sb.append((Object) (subtitle + separator));
                } else if (!kotlin.text.StringsKt.isBlank(seriesTitle)) {
                    sb.append((Object) (seriesTitle + separator));
                }
                // The title is always appended last, so when both prefixes are skipped the result
                // is the leading marker followed by the title alone.
                sb.append(content.getTitle());
                return sb.toString();
        }
    }
}
