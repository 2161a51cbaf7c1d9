// Stand-in for the RongCloud IM SDK (io.rong), not served: a text message; the app reads its extra (JSON).
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {
    private String extra;

    private TextMessage() {
    }

    /**
     * The text is dropped here, whereas the SDK's TextMessage keeps it as its content.
     */
    public static TextMessage obtain(String text) {
        return new TextMessage();
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
