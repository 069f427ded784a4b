//! Stand-in for the app's native core, not the real thing: the records the app reads (task
//! summaries, conversations, workspaces, terminals …), written from the computers' state in the
//! field order of the Kotlin FfiConverterType* readers.

use crate::wire::W;
use crate::world::{identity_of, Computer, PushReg, Task, Term, Turn, Workspace};

/// Turns a conversation shows at first, and how many more each `load_older` adds.
pub const PAGE: usize = 10;

pub fn workspace(w: &mut W, c: &Computer, ws: &Workspace) {
    w.str(&ws.path.to_string_lossy()).opt_str(Some(&identity_of(&c.id, ws))).opt_str(None).str(&ws.name).bool(ws.online);
}

pub fn workspaces(c: &Computer) -> Vec<u8> {
    let mut w = W::new();
    w.seq(&c.workspaces, |w, ws| workspace(w, c, ws));
    w.done()
}

pub fn address(w: &mut W, c: &Computer, t: &Task) {
    match c.workspace(&t.workspace) {
        Some(ws) => w.str(&ws.path.to_string_lossy()).opt_str(Some(&identity_of(&c.id, ws))),
        None => w.str(&c.home.join(&t.workspace).to_string_lossy()).opt_str(None),
    };
    w.opt_str(None).str(&t.id);
}

fn preview(t: &Task) -> Option<String> {
    let turn = t.turns.last()?;
    let text = if turn.assistant.is_empty() { turn.user.clone().unwrap_or_default() } else { turn.assistant.clone() };
    Some(text.chars().take(120).collect::<String>()).filter(|s| !s.is_empty())
}

pub fn task_summary(w: &mut W, c: &Computer, t: &Task) {
    let count = |k: i32| t.pending.iter().filter(|p| p.kind == k).count() as u32;
    let bucket = if !t.pending.is_empty() {
        1
    } else if t.status == "running" {
        2
    } else {
        3
    };
    address(w, c, t);
    w.str(&t.title)
        .str(&c.workspace(&t.workspace).map(|ws| ws.name.clone()).unwrap_or(t.workspace.clone()))
        .str(&t.status)
        .u32(t.pending.len() as u32)
        .f64(t.at_ms)
        .i32(bucket)
        .bool(!c.workspace(&t.workspace).is_some_and(|ws| ws.online))
        .u32(count(1))
        .u32(count(2))
        .opt_str(t.model.as_deref())
        .opt_str(preview(t).as_deref())
        .opt_str(t.pending.first().map(|p| p.id.as_str()));
}

pub fn tasks(c: &Computer, archived: bool) -> Vec<u8> {
    let list: Vec<&Task> = c.tasks.iter().filter(|t| t.archived == archived).collect();
    let mut w = W::new();
    w.seq(&list, |w, t| task_summary(w, c, t));
    w.done()
}

fn turn(w: &mut W, t: &Turn) {
    let mut counts = [0u32; 7];
    for s in &t.steps {
        counts[(s.category.clamp(1, 7) - 1) as usize] += 1;
    }
    w.str(&t.id).opt_str(t.user.as_deref()).str(&t.assistant);
    w.seq(&t.steps, |w, s| {
        w.str(&s.id)
            .str(&s.tool)
            .str(&s.subject)
            .i32(s.category)
            .i32(s.status)
            .opt_str(s.output.as_deref())
            .opt_f64(None::<f64>)
            .opt_str(None);
    });
    for n in counts {
        w.u32(n);
    }
    w.opt_str(Some(&t.state));
    let changes = (!t.changes.is_empty()).then_some(&t.changes);
    w.opt(changes, |w, ch| {
        w.u32(ch.len() as u32)
            .u32(ch.iter().map(|c| c.additions).sum())
            .u32(ch.iter().map(|c| c.deletions).sum())
            .bool(false);
    });
    w.strs(&t.artifacts);
}

/// The claude head reports its permission mode by these names.
pub fn claude_permission(mode: &str) -> &'static str {
    match mode {
        "edit" => "acceptEdits",
        "plan" => "plan",
        "yolo" => "bypassPermissions",
        _ => "default",
    }
}

pub fn conversation(c: &Computer, t: &Task, visible: usize) -> Vec<u8> {
    let mut w = W::new();
    address(&mut w, c, t);
    let running = t.turns.iter().any(|u| u.state == "running");
    let start = t.turns.len().saturating_sub(visible);
    w.str(&t.title).str(if running { "running" } else { "idle" }).bool(running);
    w.seq(&t.turns[start..], turn);
    w.seq(&t.pending, |w, p| {
        w.str(&p.id).i32(p.kind).str(&p.title).opt_str(p.detail.as_deref());
        w.seq(&p.options, |w, (id, label, kind)| {
            w.str(id).str(label).opt_str(kind.as_deref());
        });
        w.bool(p.free_text).bool(p.sensitive);
    });
    w.opt_str(t.error.as_deref()).bool(start > 0);
    let (provider, model) = match t.model.as_deref().and_then(|m| m.split_once('/')) {
        Some((p, m)) => (Some(p.to_string()), Some(m.to_string())),
        None => (None, t.model.clone()),
    };
    let claude = t.head == "claude";
    w.i8(1)
        .opt_str(provider.as_deref())
        .opt_str(model.as_deref())
        .opt_str(t.thought.as_deref())
        .strs(&c.thoughts)
        .opt_str(Some(&t.mode))
        .bool(t.mode == "plan")
        .str(&t.head)
        .opt_str(t.head_model.as_deref())
        .opt_str(claude.then(|| claude_permission(&t.mode)));
    w.done()
}

pub fn command(id: &str, status: &str, session: Option<&str>, message: Option<&str>) -> Vec<u8> {
    W::new().str(id).str(status).opt_str(session).opt_str(message).done()
}

pub fn card(w: &mut W, c: &Computer, t: &Term) {
    w.str(&t.id)
        .str(&t.title)
        .opt_str(Some(if t.claude { "claude" } else { "shell" }))
        .opt_str(Some(&t.source))
        .opt_str(t.workspace.as_ref().and_then(|f| c.workspace(f)).map(|ws| identity_of(&c.id, ws)).as_deref())
        .str(&t.cwd.to_string_lossy())
        .opt_bool(Some(!t.exited))
        .opt_str(t.note.as_deref());
}

/// The terminal's screen at `cols` columns (the phone's width when it asked for one).
pub fn screen(t: &Term, cols: u32, rows: u32, reflowed: bool) -> Vec<u8> {
    let prompt = if t.exited {
        "[exited]".to_string()
    } else if t.claude {
        format!("> {}", t.input)
    } else {
        format!("$ {}", t.input)
    };
    let width = cols.max(1) as usize;
    let mut lines: Vec<String> = Vec::new();
    for line in t.lines.iter().chain(std::iter::once(&prompt)) {
        let chars: Vec<char> = line.replace('\t', "    ").chars().collect();
        if chars.is_empty() {
            lines.push(String::new());
        }
        for chunk in chars.chunks(width) {
            lines.push(chunk.iter().collect());
        }
    }
    let scrollback = lines.len().saturating_sub(rows as usize) as u32;
    let last = lines.last().map(|l| l.chars().count()).unwrap_or(0) as u32;
    let mut w = W::new();
    w.str(&t.id)
        .u32(cols)
        .u32(rows)
        .u32(scrollback)
        .u32(lines.len() as u32 - 1 - scrollback)
        .u32(last)
        .bool(false)
        .bool(true)
        .bool(t.exited)
        .bool(t.owned)
        .bool(reflowed)
        .opt_str(t.claude.then(|| format!("claude-{}", t.id)).as_deref())
        .opt_u32(t.owned.then_some(t.cols))
        .u32(0);
    w.seq(&lines, |w, l| {
        w.i32(1).str(l).i8(0).i8(0).bool(false).bool(false).bool(false).bool(false).bool(false);
    });
    w.done()
}

pub fn claude_conversation(t: &Term) -> Vec<u8> {
    let mut w = W::new();
    w.str(&t.id)
        .bool(t.claude)
        .opt_str(t.claude.then(|| format!("claude-{}", t.id)).as_deref())
        .opt_str(Some(&t.title))
        .opt_str(Some(if t.exited { "exited" } else if t.input.is_empty() { "waiting" } else { "typing" }));
    w.seq(&t.messages, |w, (role, content, at)| {
        w.str(role).str(content).u64(*at);
    });
    w.done()
}

pub fn push_reg(w: &mut W, p: &PushReg) {
    w.str(&p.handle).str(&p.secret).str(&p.platform).str(&p.relay);
    for b in p.prefs {
        w.bool(b);
    }
}

/// ConnectionState: status (1 idle … 5 disconnected), path, message, reason, three flags.
pub fn connection(status: i32, path: Option<i32>, message: Option<&str>, reason: Option<i32>, unreachable: bool) -> Vec<u8> {
    let mut w = W::new();
    w.i32(status)
        .opt_i32(path)
        .opt_str(message)
        .opt_i32(reason)
        .bool(unreachable)
        .bool(false)
        .bool(false);
    w.done()
}
