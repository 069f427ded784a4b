/*
 * Builds the new-terminal sheet in one call of c: a scrolling column with a title, a row of
 * computer chips shown only when there are several hosts, a group of working-directory options
 * (home plus one per project), a three-way agent picker, a size hint and an open button. The fk1
 * fields supply the current selections through getValue and are handed to the action objects
 * attached to chips, options and the button. Each action is kept from P and rebuilt through k0
 * only when an input it captures reports a change, or when P returned the empty marker.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TerminalScreenContent implements cq0 {
    public final List computers;
    public final AppColors theme;
    /**
     * Holds an AgentType; it sets the picker's selected index and is captured by the open action.
     */
    public final fk1 selectedAgent;
    /**
     * cols and rows appear in the hint text and go to CreateTerminalAction; both are
     * change-tracked, so a new size rebuilds that action.
     */
    public final int cols;
    public final int rows;
    /**
     * Despite its name, this p30 is used only as the first argument of CreateTerminalAction, not
     * by the computer chips.
     */
    public final p30 onSelectComputer;
    /**
     * Despite its name, this HostManager goes only to CreateTerminalAction and is not used by the
     * agent picker.
     */
    public final HostManager onSelectAgent;
    /**
     * Holds a host id string, matched against each HostIdentity.id to mark the selected chip.
     */
    public final fk1 selectedComputer;
    /**
     * Holds a Project or null; null is the case that marks the home-directory option as selected.
     */
    public final fk1 selectedProject;
    /**
     * Passed to CreateTerminalAction as its callback; it is not used by the project options.
     */
    public final xp0 onSelectProject;
    public final ArrayList projects;
    /**
     * Boolean state: while true, the button label becomes the opening text and the button is
     * disabled.
     */
    public final fk1 opening;

    public TerminalScreenContent(List computers, AppColors theme, fk1 selectedAgent, int cols, int rows, p30 onSelectComputer, HostManager onSelectAgent, fk1 selectedComputer, fk1 selectedProject, xp0 onSelectProject, ArrayList projects, fk1 opening) {
        this.computers = computers;
        this.theme = theme;
        this.selectedAgent = selectedAgent;
        this.cols = cols;
        this.rows = rows;
        this.onSelectComputer = onSelectComputer;
        this.onSelectAgent = onSelectAgent;
        this.selectedComputer = selectedComputer;
        this.selectedProject = selectedProject;
        this.onSelectProject = onSelectProject;
        this.projects = projects;
        this.opening = opening;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        sy setModifier = av.j;
        pe setCompositeHash = av.n;
        sy compositeHash = av.m;
        sy setLocals = av.k;
        sy setMeasurePolicy = av.l;
        jw menuContent = (jw) obj;
        qz composerArg = (qz) obj2;
        int intValue = ((Integer) obj3).intValue();
        vn alignment = mg0.s;
        menuContent.getClass();
        // Looks only at bits 0 and 4 of the flags: 16 gives false, while 17 or 0 give true.
        boolean changed = (intValue & 17) != 16;
        tq0 composer = (tq0) composerArg;
        if (composer.S(intValue & 1, changed)) {
            fh1 modifier = fh1.a;
            ih1 scrollModifier = qp3.k(zq3.d(yo3.i(modifier, 16.0f, 8.0f)), qp3.e(composer), true);
            iw columnPolicy = gw.a(new ji(12.0f, new fi((byte) 0)), alignment, composer, 6);
            int keyHash = Long.hashCode(composer.U);
            cu1 locals = composer.l();
            ih1 columnModifier = mo3.e(composer, scrollModifier);
            iz.d.getClass();
            // The same open sequence (e0, then k with the node factory if T is set, else n0, then
            // four no3.h/updateKeyHash setters in this order) is repeated for the chip row and the
            // directory group; this outer one is paired with the final p(true).
            composer.e0();
            boolean inserting = composer.T;
            a11 nodeFactory = a51.X;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            no3.h(composer, setMeasurePolicy, columnPolicy);
            no3.h(composer, setLocals, locals);
            CallOutlines.updateKeyHash(keyHash, composer, compositeHash, composer, setCompositeHash);
            no3.h(composer, setModifier, columnModifier);
            Components.sheetTitle(Localization.text("新建终端", "New Terminal", composer), null, null, null, composer, 0, 14);
            List computerList = this.computers;
            fk1 computerState = this.selectedComputer;
            zt0 empty = pz.a;
            // With zero or one host, the else branch still makes a b0 call under its own key plus
            // p(false), so both branches make a matching pair of calls.
            if (computerList.size() > 1) {
                composer.b0(-1600475760);
                dx2.b(Localization.text("在哪台电脑", "Computer", composer), null, this.theme.secondaryText, md1.c(13), vo0.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                ih1 rowScroll = qp3.k(modifier, qp3.e(composer), false);
                o52 rowPolicy = n52.a(new ji(8.0f, new fi((byte) 0)), mg0.p, composer, 6);
                int rowKeyHash = Long.hashCode(composer.U);
                cu1 rowLocals = composer.l();
                ih1 rowModifier = mo3.e(composer, rowScroll);
                composer.e0();
                if (composer.T) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                no3.h(composer, setMeasurePolicy, rowPolicy);
                no3.h(composer, setLocals, rowLocals);
                CallOutlines.updateKeyHash(rowKeyHash, composer, compositeHash, composer, setCompositeHash);
                no3.h(composer, setModifier, rowModifier);
                composer.b0(-832740137);
                // Each chip is selected when the stored id matches host.id; its SelectItemAction
                // is rebuilt only when computerState or that host reports a change.
                for (HostIdentity host : (Iterable<HostIdentity>) computerList) {
                    String hostName = host.name;
                    boolean selected = t11.e((String) computerState.getValue(), host.id);
                    boolean hostChanged = composer.f(computerState) | composer.h(host);
                    Object action = composer.P();
                    if (hostChanged || action == empty) {
                        action = new SelectItemAction(host, computerState, (byte) 5);
                        composer.k0(action);
                    }
                    Components.choiceChip(hostName, null, selected, null, (mp0) action, composer, 48, 8);
                }
                // Closes the loop group and the row node opened above, in the reverse order of
                // opening.
                CallOutlines.endGroups(composer, false, true, false);
            } else {
                composer.b0(-1600093282);
                composer.p(false);
            }
            dx2.b(Localization.text("开在哪里", "Working Directory", composer), null, this.theme.secondaryText, md1.c(13), vo0.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            ih1 groupBase = Components.groupModifier(jj2.a, 0.0f, 0.0f, composer, 1);
            iw groupPolicy = gw.a(li.c, alignment, composer, 0);
            int groupKeyHash = Long.hashCode(composer.U);
            cu1 groupLocals = composer.l();
            ih1 groupModifier = mo3.e(composer, groupBase);
            iz.d.getClass();
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            no3.h(composer, setMeasurePolicy, groupPolicy);
            no3.h(composer, setLocals, groupLocals);
            CallOutlines.updateKeyHash(groupKeyHash, composer, compositeHash, composer, setCompositeHash);
            no3.h(composer, setModifier, groupModifier);
            ox0 homeIcon = s11.c();
            String homeTitle = Localization.text("电脑主目录", "Home Directory", composer);
            String homeSubtitle = Localization.text("不需要打开项目", "No project required", composer);
            fk1 projectState = this.selectedProject;
            // Home counts as selected exactly when no project is stored, so home and the project
            // rows share one state.
            boolean homeSelected = (Project) projectState.getValue() == null;
            ih1 homeTag = lq3.c(modifier, "place-home");
            boolean homeChanged = composer.f(projectState);
            Object homeAction = composer.P();
            // The home action depends only on projectState, so it is the only input checked before
            // reusing it.
            if (homeChanged || homeAction == empty) {
                homeAction = new StateAction(projectState, (byte) 13);
                composer.k0(homeAction);
            }
            DirectoryOptions.option(homeIcon, homeTitle, homeSubtitle, homeSelected, homeTag, (mp0) homeAction, composer, 24576);
            composer.b0(524980603);
            ArrayList projectList = this.projects;
            int projectCount = projectList.size();
            int index = 0;
            // Each project row is preceded by a divider drawn in theme.divider, so dividers fall
            // between entries and never above the home option.
            while (index < projectCount) {
                Object next = projectList.get(index);
                index++;
                Project project = (Project) next;
                cn3.a(yo3.l(modifier, 48.0f, 0.0f, 0.0f, 0.0f, 14), 0.5f, this.theme.divider, composer, 54, 0);
                ox0 folderIcon = tr3.d();
                String projectName = project.name;
                String projectPath = project.path;
                // A project is marked selected when it matches the stored Project, and its action
                // is rebuilt when either the state or that project changes.
                boolean selected = t11.e((Project) projectState.getValue(), project);
                boolean projectChanged = composer.f(projectState) | composer.h(project);
                Object action = composer.P();
                if (projectChanged || action == empty) {
                    action = new SelectItemAction(project, projectState, (byte) 6);
                    composer.k0(action);
                }
                DirectoryOptions.option(folderIcon, projectName, projectPath, selected, modifier, (mp0) action, composer, 24576);
            }
            // p(false) closes the b0(524980603) loop group and p(true) closes the directory group
            // node.
            composer.p(false);
            composer.p(true);
            dx2.b(Localization.text("启动什么", "Launch", composer), null, this.theme.secondaryText, md1.c(13), vo0.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            // The picker order is fixed as Shell, Claude Code, Codex; labels are built from each
            // pair's g in that order, so a label's position is also its agent's index.
            List agents = qv.h(new xr1[]{new xr1(AgentType.SHELL, "Shell"), new xr1(AgentType.CLAUDE_CODE, "Claude Code"), new xr1(AgentType.CODEX, "Codex")});
            ArrayList<String> labels = new ArrayList<>(qv.c(agents));
            Iterator it = agents.iterator();
            while (it.hasNext()) {
                labels.add((String) ((xr1) it.next()).g);
            }
            fk1 agentState = this.selectedAgent;
            // Position of the selected agent in the list, falling back to the first entry.
            Iterator agentIterator = agents.iterator();
            int selectedIndex = 0;
            while (true) {
                if (agentIterator.hasNext()) {
                    if (((xr1) agentIterator.next()).f == (AgentType) agentState.getValue()) {
                        break;
                    }
                    selectedIndex++;
                } else {
                    selectedIndex = -1;
                    break;
                }
            }
            // For example, CODEX stops the search at 2; a value missing from the list gives -1,
            // which falls back here to 0, so Shell is shown selected.
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            boolean agentChanged = composer.f(agentState);
            Object agentAction = composer.P();
            if (agentChanged || agentAction == empty) {
                // The action receives the same agents list, so an index chosen in the picker maps
                // back to the AgentType at that position.
                agentAction = new ListSelectAction(agents, agentState, (byte) 4);
                composer.k0(agentAction);
            }
            Components.segmentedPicker(labels, selectedIndex, null, (xp0) agentAction, composer, 0, 4);
            int screenCols = this.cols;
            int screenRows = this.rows;
            // With cols 80 and rows 24 the English hint reads "Opens at 80×24 for this screen;
            // resizes on font change or rotation."
            dx2.b(Localization.text("按手机屏幕开 " + screenCols + "×" + screenRows + "，之后改字号或转屏会自动调整。", "Opens at " + screenCols + "×" + screenRows + " for this screen; resizes on font change or rotation.", composer), null, this.theme.tertiaryText, md1.c(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            fk1 openingState = this.opening;
            String label;
            // Each label branch opens its own keyed b0 group, and the p(false) below closes
            // whichever one was opened.
            if ((Boolean) openingState.getValue()) {
                composer.b0(364075226);
                label = Localization.text("正在打开…", "Opening…", composer);
            } else {
                composer.b0(364076115);
                label = Localization.text("打开", "Open", composer);
            }
            composer.p(false);
            ih1 buttonModifier = lq3.c(jj2.e(jj2.a, 50.0f, 0.0f, 2), "create-terminal");
            boolean enabled = !(Boolean) openingState.getValue();
            p30 scope = this.onSelectComputer;
            boolean scopeChanged = composer.h(scope);
            HostManager hostManager = this.onSelectAgent;
            // Bitwise | rather than || makes every h, f and d check run on each pass, even after
            // an earlier one has reported true.
            boolean inputsChanged = scopeChanged | composer.h(hostManager) | composer.f(computerState) | composer.f(projectState) | composer.f(agentState) | composer.d(screenCols) | composer.d(screenRows);
            xp0 callback = this.onSelectProject;
            boolean anyChanged = inputsChanged | composer.f(callback);
            Object openAction = composer.P();
            if (anyChanged || openAction == empty) {
                // Captures scope, the opening state, hostManager, the size, the callback and the
                // three selection states, so the button works with the values from this pass.
                CreateTerminalAction createAction = new CreateTerminalAction(scope, openingState, hostManager, screenCols, screenRows, callback, computerState, projectState, agentState);
                composer.k0(createAction);
                openAction = createAction;
            }
            Components.primaryButton(label, buttonModifier, null, false, enabled, (mp0) openAction, composer, 48, 12);
            ze3.d(composer, jj2.d(modifier, 4.0f));
            composer.p(true);
        } else {
            // Reached when the S check fails; nothing is emitted.
            composer.V();
        }
        return k33.a;
    }
}
