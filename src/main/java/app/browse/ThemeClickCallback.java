package app.browse;

/**
 * Marks the receiver of a theme row click. It declares nothing: ThemeClickListener casts it back to
 * the dialog's own callback to reach the dialog.
 */
public interface ThemeClickCallback {
}
