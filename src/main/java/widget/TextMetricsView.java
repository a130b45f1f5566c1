package widget;

import android.content.Context;
import android.widget.TextView;

/**
 * A TextView whose text metrics params ApiHelper reads.
 */
public class TextMetricsView extends TextView {
    /**
     * There is only the Context constructor, so this view cannot be inflated from XML.
     */
    public TextMetricsView(Context context) {
        super(context);
    }
}
