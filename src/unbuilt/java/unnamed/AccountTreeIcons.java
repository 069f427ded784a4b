/*
 * Builds a 24×24 outlined account-tree vector icon once and caches it. Also reads an optional
 * PendingIndicator from a measurable's parent data. getAccountTree returns the cached icon after
 * the first build. The indicator helpers work as a pair: a child with no PendingIndicator ends up
 * with level 0.
 */
package unnamed;

import java.util.ArrayList;

public abstract class AccountTreeIcons {
    /**
     * Null until the first getAccountTree call. Writes are not synchronized, so concurrent first
     * calls may each build an icon, and the last assignment is kept.
     */
    public static ImageVector _accountTree;

    public static final ImageVector getAccountTree() {
        ImageVector accountTree = AccountTreeIcons._accountTree;
        if (accountTree != null) {
            return accountTree;
        }
        // Both the size and the viewport are 24 units, so path coordinates map one to one.
        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.AccountTree", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        SolidFill fill = new SolidFill(-72057594037927936L);
        PathCommands path = new PathCommands((byte) 18);
        // The outline runs from (22,11) through (22,3), (15,3), (15,6), (9,6), (9,3), (2,3),
        // (2,11), (9,11), (9,8), (11,8), (11,18), (15,18), (15,21), (22,21), (22,13), (15,13),
        // (15,16), (13,16), (13,8) and (15,8), and back to (22,11): three boxes joined by
        // connectors.
        path.moveTo(22.0F, 11.0F);
        path.verticalLineTo(3.0F);
        path.horizontalLineToRelative(-7.0F);
        path.verticalLineToRelative(3.0F);
        path.horizontalLineTo(9.0F);
        path.verticalLineTo(3.0F);
        path.horizontalLineTo(2.0F);
        path.verticalLineToRelative(8.0F);
        path.horizontalLineToRelative(7.0F);
        path.verticalLineTo(8.0F);
        path.horizontalLineToRelative(2.0F);
        path.verticalLineToRelative(10.0F);
        path.horizontalLineToRelative(4.0F);
        path.verticalLineToRelative(3.0F);
        path.horizontalLineToRelative(7.0F);
        path.verticalLineToRelative(-8.0F);
        path.horizontalLineToRelative(-7.0F);
        path.verticalLineToRelative(3.0F);
        path.horizontalLineToRelative(-2.0F);
        path.verticalLineTo(8.0F);
        path.horizontalLineToRelative(2.0F);
        path.verticalLineToRelative(3.0F);
        path.horizontalLineTo(22.0F);
        path.close();
        // The three smaller rectangles, each 3 wide and 4 tall, sit inside the left, lower-right
        // and upper-right boxes: (4–7, 5–9), (17–20, 15–19) and (17–20, 5–9).
        path.moveTo(7.0F, 9.0F);
        path.horizontalLineTo(4.0F);
        path.verticalLineTo(5.0F);
        path.horizontalLineToRelative(3.0F);
        path.verticalLineTo(9.0F);
        path.close();
        path.moveTo(17.0F, 15.0F);
        path.horizontalLineToRelative(3.0F);
        path.verticalLineToRelative(4.0F);
        path.horizontalLineToRelative(-3.0F);
        path.verticalLineTo(15.0F);
        path.close();
        path.moveTo(17.0F, 5.0F);
        path.horizontalLineToRelative(3.0F);
        path.verticalLineToRelative(4.0F);
        path.horizontalLineToRelative(-3.0F);
        path.verticalLineTo(5.0F);
        path.close();
        // All four subpaths go into one path node list with a single solid fill.
        ImageVectorBuilder.addPath(builder, (ArrayList) path.nodes, fill);
        return AccountTreeIcons._accountTree = builder.build();
    }

    public static final PendingIndicator findPendingIndicator(final Measurable $this$findPendingIndicator) {
        final Object parentData = $this$findPendingIndicator.parentData();
        final PendingIndicator pendingIndicator;
        // Parent data of any other type, including null, gives null.
        if (parentData instanceof PendingIndicator) {
            pendingIndicator = (PendingIndicator)parentData;
        }
        else {
            pendingIndicator = null;
        }
        return pendingIndicator;
    }

    public static final float indicatorLevel(final PendingIndicator capturedIndicator) {
        // A missing indicator counts as level 0.
        return (capturedIndicator != null) ? capturedIndicator.level : 0.0f;
    }
}
