/*
 * Renders the chat composer's action bar. When the composer does not skip it, it emits a column
 * with a thin divider and then a row of selectable items. The photo and camera items are enabled
 * only while fewer than four attachments are held. The commands and skills items are always
 * enabled. Each item's click handler is kept in a composer slot and rebuilt only when one of the
 * values it is checked against changes. Every group and node that is opened is closed again in
 * reverse order before the method returns.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class ChatComposer implements cq0 {

    public final AppColors colors;

    public final SyncSnapshot snapshot;

    public final xc1 imageLauncher;

    public final Context context;

    public final xc1 cameraLauncher;

    public final HostManager hostManager;

    public final String commandSource;

    public final p30 scope;

    public final Header header;

    public final fk1 attachments;

    public final fk1 panelState;

    public final fk1 captureState;

    public final hs1 listState;

    public final fk1 commandInput;

    public final fk1 commandQuery;

    public final fk1 commandMenu;

    public ChatComposer(AppColors appColors, SyncSnapshot syncSnapshot, xc1 imageLauncher, Context context, xc1 cameraLauncher, HostManager hostManager, String str, p30 scope, Header header, fk1 attachments, fk1 panelState, fk1 captureState, hs1 listState, fk1 commandInput, fk1 commandQuery, fk1 commandMenu) {
        this.colors = appColors;
        this.snapshot = syncSnapshot;
        this.imageLauncher = imageLauncher;
        this.context = context;
        this.cameraLauncher = cameraLauncher;
        this.hostManager = hostManager;
        this.commandSource = str;
        this.scope = scope;
        this.header = header;
        this.attachments = attachments;
        this.panelState = panelState;
        this.captureState = captureState;
        this.listState = listState;
        this.commandInput = commandInput;
        this.commandQuery = commandQuery;
        this.commandMenu = commandMenu;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        kc columnScope = (kc) obj;
        qz composer = (qz) obj2;
        int changed = (Integer) obj3;
        // getClass() on a null scope throws a NullPointerException, so a missing scope fails here
        // before anything is emitted.
        columnScope.getClass();
        // shouldCompose is false only when bit 4 is set and bit 0 is clear. For example, changed =
        // 0x10 gives 0x10 & 0x11 = 16, so it is false. changed = 0x11 gives 17, so it is true.
        boolean shouldCompose = (changed & 0x11) != 16;
        int skipFlag = changed & 1;
        tq0 composer2 = (tq0) composer;
        if (composer2.S(skipFlag, shouldCompose)) {
            // Column holding a divider above the row of composer actions.
            iw columnPolicy = gw.a(new ji(8.0F, new fi((byte) 0)), mg0.s, composer2, 6);
            int hashCode = Long.hashCode(composer2.U);
            cu1 locals = composer2.l();
            ih1 columnModifier = mo3.e(composer2, fh1.a);
            iz.d.getClass();
            // e0 is called first; then T decides whether k builds a node from nodeFactory or n0 is
            // called instead. The row below repeats the same sequence.
            composer2.e0();
            boolean inserting = composer2.T;
            a11 nodeFactory = a51.X;
            if (inserting) {
                composer2.k(nodeFactory);
            } else {
                composer2.n0();
            }
            sy setPolicy = av.l;
            // The node's properties are applied in the order policy, locals, hash, hash block,
            // then modifier. The row applies them in the same order.
            no3.h(composer2, setPolicy, columnPolicy);
            sy setLocals = av.k;
            no3.h(composer2, setLocals, locals);
            Integer hash = hashCode;
            sy setHash = av.m;
            no3.h(composer2, setHash, hash);
            pe setHashBlock = av.n;
            no3.g(composer2, setHashBlock);
            sy setModifier = av.j;
            no3.h(composer2, setModifier, columnModifier);
            // The divider gets 0.5F and colors.dividerColor; 48 and 1 are passed through as int
            // flags.
            cn3.a(null, 0.5F, this.colors.dividerColor, composer2, 48, 1);
            ek0 rowElement = jj2.a;
            // The row uses the same ji(8.0F) arrangement as the column, but is given mg0.p where
            // the column had mg0.s.
            o52 rowPolicy = n52.a(new ji(8.0F, new fi((byte) 0)), mg0.p, composer2, 6);
            int rowHash = Long.hashCode(composer2.U);
            cu1 rowLocals = composer2.l();
            ih1 rowModifier = mo3.e(composer2, rowElement);
            composer2.e0();
            if (composer2.T) {
                composer2.k(nodeFactory);
            } else {
                composer2.n0();
            }
            no3.h(composer2, setPolicy, rowPolicy);
            no3.h(composer2, setLocals, rowLocals);
            // zf0.u combines into one call the hash step and the hash-block step that the column
            // performed separately.
            zf0.u(rowHash, composer2, setHash, composer2, setHashBlock);
            no3.h(composer2, setModifier, rowModifier);
            SyncSnapshot chatMessage = this.snapshot;
            GeoPoint geoPoint;
            String str;
            // str stays null when either the snapshot or its geoPoint is null, so the zenpi
            // comparison then runs against null.
            if (chatMessage != null && (geoPoint = chatMessage.geoPoint) != null) {
                str = geoPoint.name;
            } else {
                str = null;
            }
            boolean isZenpi = t11.e(str, "zenpi");
            HostManager hostManager = this.hostManager;
            fk1 panelState = this.panelState;
            // pz.a is the sentinel that P() returns for a slot with no stored value. Comparing
            // against it forces a handler to be built on first composition.
            zt0 empty = pz.a;
            // Photo and camera actions are hidden for the "zenpi" source.
            if (!isZenpi) {
                // Each branch opens a group with its own b0 key and closes it with p(false), so
                // the group structure stays balanced whichever branch runs.
                composer2.b0(-663637809);
                ox0 photoIcon = PhotoIcons.photoIcon();
                String photosLabel = StringResources.localized("\u76f8\u518c", "Photos", composer2);
                cn2 attachments = this.attachments;
                // The attachment count is read from state on every composition. With 3 attachments
                // canAddPhoto is true; with 4 it is false, and the item is rendered disabled.
                boolean canAddPhoto = ((List) attachments.getValue()).size() < 4;
                ih1 photoModifier = lq3.c(p52.a(), "composer-image");
                xc1 imageLauncher = this.imageLauncher;
                // The handler is rebuilt only when h reports that imageLauncher changed or the
                // slot is empty. panelState is captured but not checked, so a handler stored
                // earlier keeps its old panelState.
                boolean imageLauncherChanged = composer2.h(imageLauncher);
                Object photoClick = composer2.P();
                if (imageLauncherChanged || photoClick == empty) {
                    photoClick = new LauncherAction(imageLauncher, panelState, (byte) 28);
                    composer2.k0(photoClick);
                }
                ConnectionScreenContent.selectableItem(photoIcon, photosLabel, canAddPhoto, photoModifier, (mp0) photoClick, composer2, 0);
                ox0 cameraIcon = PanelWidgets.cameraIcon();
                String cameraLabel = StringResources.localized("\u62cd\u7167", "Camera", composer2);
                boolean canAddCamera = ((List) attachments.getValue()).size() < 4;
                ih1 cameraModifier = lq3.c(p52.a(), "composer-camera");
                Context context = this.context;
                boolean contextChanged = composer2.h(context);
                xc1 cameraLauncher = this.cameraLauncher;
                // Non-short-circuit | makes every h call run even after an earlier one returns
                // true. Using || would skip the later checks.
                boolean cameraChanged = contextChanged | composer2.h(cameraLauncher) | composer2.h(hostManager);
                Object cameraClick = composer2.P();
                if (cameraChanged || cameraClick == empty) {
                    // captureState is captured by the camera handler but is not part of the change
                    // check above.
                    CameraAction cameraAction = new CameraAction(panelState, context, cameraLauncher, this.captureState, hostManager, (byte) 3);
                    composer2.k0(cameraAction);
                    cameraClick = cameraAction;
                }
                ConnectionScreenContent.selectableItem(cameraIcon, cameraLabel, canAddCamera, cameraModifier, (mp0) cameraClick, composer2, 0);
                composer2.p(false);
            } else {
                composer2.b0(-662131922);
                composer2.p(false);
            }
            String commandSource = this.commandSource;
            // Commands and skills are only offered when a command source is set.
            if (commandSource != null) {
                composer2.b0(-662050671);
                ox0 commandsIcon = CommandIcons.commandsIcon();
                String commandsLabel = StringResources.localized("\u547d\u4ee4 /", "Commands", composer2);
                ih1 commandsModifier = lq3.c(p52.a(), "composer-slash");
                // The String source is checked with f, while the object inputs are checked with h.
                boolean sourceChanged = composer2.f(commandSource);
                p30 scope = this.scope;
                boolean scopeChanged = sourceChanged | composer2.h(scope) | composer2.h(hostManager);
                Header header = this.header;
                boolean commandsChanged = scopeChanged | composer2.h(header);
                Object commandsClick = composer2.P();
                hs1 listState = this.listState;
                fk1 commandInput = this.commandInput;
                fk1 commandQuery = this.commandQuery;
                fk1 commandMenu = this.commandMenu;
                if (commandsChanged || commandsClick == empty) {
                    // The commands and skills handlers capture the same nine values and differ
                    // only in the trailing byte: 0 here, 1 for skills.
                    ChatComposerAction composerAction = new ChatComposerAction(commandSource, scope, panelState, listState, commandInput, hostManager, header, commandQuery, commandMenu, (byte) 0);
                    composer2.k0(composerAction);
                    commandsClick = composerAction;
                }
                // Unlike the photo and camera items, this item is always enabled and is passed 384
                // as its flags instead of 0.
                ConnectionScreenContent.selectableItem(commandsIcon, commandsLabel, true, commandsModifier, (mp0) commandsClick, composer2, 384);
                ox0 skillsIcon = SkillIcons.skillsIcon();
                String skillsLabel = StringResources.localized("\u6280\u80fd", "Skills", composer2);
                ih1 skillsModifier = lq3.c(p52.a(), "composer-skills");
                boolean skillsChanged = composer2.f(commandSource) | composer2.h(scope) | composer2.h(hostManager) | composer2.h(header);
                Object skillsClick = composer2.P();
                if (skillsChanged || skillsClick == empty) {
                    ChatComposerAction composerAction = new ChatComposerAction(commandSource, scope, panelState, listState, commandInput, hostManager, header, commandQuery, commandMenu, (byte) 1);
                    composer2.k0(composerAction);
                    skillsClick = composerAction;
                }
                ConnectionScreenContent.selectableItem(skillsIcon, skillsLabel, true, skillsModifier, (mp0) skillsClick, composer2, 384);
                composer2.p(false);
            } else {
                composer2.b0(-661223250);
                composer2.p(false);
            }
            // The first p(true) closes the row node and the second closes the column node, in
            // reverse order of opening.
            composer2.p(true);
            composer2.p(true);
        } else {
            // V runs only when S rejected composing, and nothing is emitted in that case.
            composer2.V();
        }
        // The lambda always returns the k33.a unit value, whichever path was taken.
        return k33.a;
    }
}
