package app.notification.format;

import app.content2.ContentData;
import app.content2.ContentSection;
import com.jaldavan.aquavast.platform.receiver.DailyNotificationAlarmReceiver;

/**
 * Builds a display string whose shape depends on kind: 0 wraps the separator in quotes and
 * parentheses, e.g. "-" gives ('-'), and any other value builds a section heading.
 */
public final class TitleFormatter implements Ab.l_2 {

    public final int kind;

    public final String separator;

    public TitleFormatter(String separator, int kind) {
        this.kind = kind;
        this.separator = separator;

    }

    @Override
    public final Object invoke(Object obj) {
        String separator = this.separator;
        switch (kind) {
            case 0:
                Jb.g_2 it = (Jb.g_2) obj;
                Bb.n_2.e(it, "it");
                return "('" + separator + "')";
            default:
                ContentSection contentSection = (ContentSection) obj;
                int requestCode = DailyNotificationAlarmReceiver.REQUEST_CODE;
                Bb.n_2.e(contentSection, "<destruct>");
                StringBuilder sb = new StringBuilder("\u25b6");
                ContentData content = contentSection.content;
                String subtitle = content.getSubtitle();
                // Prefix with the subtitle, or with the series title when there is no subtitle
                if (subtitle != null && !Jb.u_2.u0(subtitle)) {
                    sb.append((Object) (content.getSubtitle() + separator));
                } else if (!Jb.u_2.u0(content.getSeriesTitle())) {
                    sb.append((Object) (content.getSeriesTitle() + separator));
                }
                // The title is always appended last, so when both prefixes are skipped the result
                // is the leading marker followed by the title alone.
                sb.append(content.getTitle());
                return sb.toString();
        }
    }
}
