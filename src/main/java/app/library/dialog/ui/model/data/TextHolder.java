/*
 * Wraps a single text string built through TextHolder.Builder: callers chain setText and setLabel,
 * then build passes the builder to the constructor, which copies its text into the public field.
 */
package app.library.dialog.ui.model.data;

public class TextHolder {
    public String text;

    public TextHolder(Builder builder) {
        this.text = builder.getText(builder);
        String label = builder.getLabel(builder);
    }

    public static class Builder {

        public String text;

        public String label;

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        /**
         * Each build makes a new holder; its text is null if setText was never called.
         */
        public TextHolder build() {
            return new TextHolder(this);
        }

        public static String getText(Builder builder) {
            return builder.text;
        }

        public static String getLabel(Builder builder) {
            return builder.label;
        }

    }

    public String getText() {
        return text;
    }
}
