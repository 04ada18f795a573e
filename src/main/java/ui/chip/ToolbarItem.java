/*
 * Value types describing toolbar entries: each subclass pairs a ToolbarAction with its payload (a
 * label text, a toggle Icon, or an image resource with optional text) and defines field-based
 * equals, hashCode and toString. Each subclass declares its own type field alongside the base one,
 * passes the same value to both, and overrides getType to return its own.
 */
package ui.chip;

import app.theme2.Icon;
import app.theme2.LocalImageResource;

import ci.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Base class for toolbar items. */
public abstract class ToolbarItem {

    public final @NotNull ToolbarAction type;

    public ToolbarItem(@NotNull ToolbarAction type) {
        this.type = type;
    }

    public @NotNull ToolbarAction getType() {
        return this.type;
    }


    public static final class Label extends ToolbarItem {

        /**
         * Shadows the base field; both hold the same value because the constructor passes type to
         * super and also assigns it here.
         */
        public final @NotNull ToolbarAction type;

        public final @NotNull String text;

        public Label(@NotNull String text,
                     @NotNull ToolbarAction type) {
            super(type);
            Intrinsics.g(text, "text");
            Intrinsics.g(type, "type");
            this.text = text;
            this.type = type;
        }

        @Override
        public @NotNull ToolbarAction getType() {
            return this.type;
        }


        @NotNull
        public String toString() {
            return "Label(text=" + this.text + ", type=" + this.type + ')';
        }

        public int hashCode() {
            // Combines the fields compared in equals as 31 * text.hashCode() + type.hashCode().
            int result = this.text.hashCode();
            return result * 31 + this.type.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // instanceof rejects null and the other ToolbarItem subclasses, so a Label never
            // equals a Toggle or IconButton, even one with the same type.
            if (!(other instanceof Label)) {
                return false;
            }
            Label label = (Label) other;
            if (!Intrinsics.b(this.text, label.text)) {
                return false;
            }
            // Enum constants are singletons, so == fully compares type values.
            return this.type == label.type;
        }
    }


    public static final class Toggle extends ToolbarItem {

        public final @NotNull Icon icon;
        public final @NotNull ToolbarAction type;

        public Toggle(@NotNull Icon icon, @NotNull ToolbarAction type) {
            super(type);
            Intrinsics.g(type, "type");
            this.icon = icon;
            this.type = type;
        }

        @Override
        public @NotNull ToolbarAction getType() {
            return this.type;
        }

        @NotNull
        public String toString() {
            return "Toggle(icon=" + icon + ", type=" + this.type + ')';
        }

        public int hashCode() {
            int result = this.icon.hashCode();
            return result * 31 + this.type.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Toggle)) {
                return false;
            }
            Toggle toggle = (Toggle) other;
            // Icons are compared by identity, unlike Label's text and IconButton's icon, which go
            // through Intrinsics.b; two Toggles match only when they hold the same Icon instance.
            if (this.icon != toggle.icon) {
                return false;
            }
            return this.type == toggle.type;
        }
    }


    public static final class IconButton extends ToolbarItem {

        public final @NotNull ToolbarAction type;
        public final @NotNull LocalImageResource icon;
        public final @Nullable String text;


        public IconButton(@NotNull LocalImageResource icon,
                          @Nullable String text,
                          @NotNull ToolbarAction type) {
            super(type);
            Intrinsics.g(type, "type");
            this.icon = icon;
            this.text = text;
            this.type = type;
        }

        @Override
        public @NotNull ToolbarAction getType() {
            return this.type;
        }

        @NotNull
        public String toString() {
            return "IconButton(icon=" + this.icon + ", text=" + this.text + ", type=" + this.type + ')';
        }

        public int hashCode() {
            int result = this.icon.hashCode();
            int i = 31 * result;
            String str = this.text;
            // A null text contributes 0, so with text null the hash is (icon.hashCode() * 31) * 31
            // + type.hashCode().
            result = i + (str == null ? 0 : str.hashCode());
            return result * 31 + this.type.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof IconButton)) {
                return false;
            }
            IconButton iconButton = (IconButton) other;
            if (!Intrinsics.b(this.icon, iconButton.icon)) {
                return false;
            }
            if (!Intrinsics.b(this.text, iconButton.text)) {
                return false;
            }
            return this.type == iconButton.type;
        }
    }

}
