//! Stand-in for the app's native core, not the real thing: the paired computers' state. It is
//! read once per process from the plain file that `ZENWORK_CORE_STATE` names, and the calls
//! change it from then on. Each computer's workspaces are real folders under
//! `ZENWORK_CORE_ROOT`/<computer id>/.
//!
//! The file is made of sections, `[kind id]`, each followed by `key = value` lines; `#` starts a
//! comment line, a key may repeat, and a value holding several fields separates them with `|`
//! (`\|`, `\n` and `\\` stand for a pipe, a new line and a backslash). Sections:
//!
//! ```text
//! [computer studio]          name, link*, token, device, fingerprint, credential, candidate*,
//!                            path (relay|direct|p2p), terminals (yes|no),
//!                            model* = provider | provider name | model id | model name,
//!                            preferred = provider/model, thoughts = low, high,
//!                            head* = head | yes/no | reason | version, head_model* = id | text
//! [workspace studio/app]     name, online, dir* = relative path, file* = relative path | text
//! [task studio/t1]           workspace (folder), title, status, model (provider/model), thought,
//!                            mode, head, head_model, ago (minutes), archived, error
//! [turn studio/t1/u1]        user, assistant, state, artifact*,
//!                            step* = category | tool | subject | status | output,
//!                            change* = path | additions | deletions | patch
//! [pending studio/t1/q1]     kind (permission|question|other), title, detail,
//!                            option* = id | label | kind, free_text, sensitive
//! [terminal studio/build]    title, workspace, kind (shell|claude), note, line*
//! ```

use std::collections::HashMap;
use std::path::{Path, PathBuf};
use std::sync::atomic::{AtomicU64, Ordering};
use std::sync::{LazyLock, Mutex, MutexGuard};
use std::time::{SystemTime, UNIX_EPOCH};

pub struct Model { pub provider: String, pub provider_name: String, pub id: String, pub name: String }

pub struct Head { pub head: String, pub available: bool, pub reason: Option<String>, pub version: Option<String> }

pub struct Workspace { pub folder: String, pub name: String, pub online: bool, pub path: PathBuf }

pub struct Step {
    pub id: String,
    pub tool: String,
    pub subject: String,
    pub category: i32,
    pub status: i32,
    pub output: Option<String>,
}

pub struct Change { pub path: String, pub additions: u32, pub deletions: u32, pub patch: String }

pub struct Turn {
    pub id: String,
    pub user: Option<String>,
    pub assistant: String,
    pub state: String,
    pub steps: Vec<Step>,
    pub changes: Vec<Change>,
    pub artifacts: Vec<String>,
}

pub struct Pending {
    pub id: String,
    pub kind: i32,
    pub title: String,
    pub detail: Option<String>,
    pub options: Vec<(String, String, Option<String>)>,
    pub free_text: bool,
    pub sensitive: bool,
}

pub struct Task {
    pub id: String,
    pub workspace: String,
    pub title: String,
    pub status: String,
    pub model: Option<String>,
    pub thought: Option<String>,
    pub mode: String,
    pub head: String,
    pub head_model: Option<String>,
    pub at_ms: f64,
    pub archived: bool,
    pub turns: Vec<Turn>,
    pub pending: Vec<Pending>,
    pub error: Option<String>,
}

pub struct Term {
    pub id: String,
    pub title: String,
    pub claude: bool,
    pub source: String,
    pub workspace: Option<String>,
    pub cwd: PathBuf,
    pub note: Option<String>,
    pub cols: u32,
    pub rows: u32,
    pub owned: bool,
    pub lines: Vec<String>,
    pub input: String,
    pub exited: bool,
    pub messages: Vec<(String, String, u64)>,
}

#[derive(Clone)]
pub struct PushReg {
    pub handle: String,
    pub secret: String,
    pub platform: String,
    pub relay: String,
    pub prefs: [bool; 4],
}

pub struct Computer {
    pub id: String,
    pub name: String,
    pub home: PathBuf,
    pub links: Vec<String>,
    pub token: Option<String>,
    pub device: Option<String>,
    pub fingerprint: Option<String>,
    pub credential: String,
    pub candidates: Vec<String>,
    pub path: i32,
    pub terminals_allowed: bool,
    pub models: Vec<Model>,
    pub preferred: Option<String>,
    pub thoughts: Vec<String>,
    pub heads: Vec<Head>,
    pub head_models: Vec<(String, Option<String>)>,
    pub workspaces: Vec<Workspace>,
    pub tasks: Vec<Task>,
    pub terms: Vec<Term>,
    pub push: HashMap<String, PushReg>,
}

pub struct World {
    pub root: PathBuf,
    pub computers: Vec<Computer>,
}

pub fn now_ms() -> f64 {
    SystemTime::now().duration_since(UNIX_EPOCH).map(|d| d.as_millis() as f64).unwrap_or(0.0)
}

static SEQ: AtomicU64 = AtomicU64::new(0);

/// A new id for something the calls make (a task, turn, terminal, command …).
pub fn next_id(prefix: &str) -> String {
    format!("{}-{}", prefix, SEQ.fetch_add(1, Ordering::Relaxed) + 1)
}

static WORLD: LazyLock<Mutex<World>> = LazyLock::new(|| Mutex::new(World::load()));

/// The computers' state, loaded on first use.
pub fn world() -> MutexGuard<'static, World> {
    WORLD.lock().unwrap_or_else(|e| e.into_inner())
}

pub const CATEGORIES: [&str; 7] = ["read", "search", "edit", "command", "web", "agent", "other"];
pub const STEP_STATUSES: [&str; 6] = ["pending", "running", "success", "error", "cancelled", "awaiting_approval"];

fn index_of(names: &[&str], name: &str, default: i32) -> i32 {
    names.iter().position(|n| n.eq_ignore_ascii_case(name.trim())).map(|i| i as i32 + 1).unwrap_or(default)
}

/// Splits a value at unescaped `|` and resolves the escapes.
pub fn fields(value: &str) -> Vec<String> {
    let mut out = vec![String::new()];
    let mut chars = value.chars();
    while let Some(c) = chars.next() {
        match c {
            '\\' => match chars.next() {
                Some('n') => out.last_mut().unwrap().push('\n'),
                Some('t') => out.last_mut().unwrap().push('\t'),
                Some(o) => out.last_mut().unwrap().push(o),
                None => out.last_mut().unwrap().push('\\'),
            },
            '|' => out.push(String::new()),
            c => out.last_mut().unwrap().push(c),
        }
    }
    out.into_iter().map(|f| f.trim().to_string()).collect()
}

struct Section {
    kind: String,
    id: Vec<String>,
    entries: Vec<(String, String)>,
}

impl Section {
    fn all(&self, key: &str) -> Vec<Vec<String>> {
        self.entries.iter().filter(|(k, _)| k == key).map(|(_, v)| fields(v)).collect()
    }
    fn one(&self, key: &str) -> Option<String> {
        self.all(key).into_iter().last().map(|f| f.join("|")).filter(|v| !v.is_empty())
    }
    fn flag(&self, key: &str, default: bool) -> bool {
        match self.one(key) {
            Some(v) => matches!(v.to_ascii_lowercase().as_str(), "yes" | "true" | "1" | "on"),
            None => default,
        }
    }
}

fn opt(f: &[String], i: usize) -> Option<String> {
    f.get(i).filter(|s| !s.is_empty()).cloned()
}

fn field(f: &[String], i: usize) -> String {
    f.get(i).cloned().unwrap_or_default()
}

fn parse(text: &str) -> Vec<Section> {
    let mut out: Vec<Section> = Vec::new();
    for line in text.lines() {
        let line = line.trim();
        if line.is_empty() || line.starts_with('#') {
            continue;
        }
        if line.starts_with('[') && line.ends_with(']') {
            let inner = line[1..line.len() - 1].trim();
            let (kind, id) = inner.split_once(char::is_whitespace).unwrap_or((inner, ""));
            let id = id.trim().split('/').map(str::to_string).collect();
            out.push(Section { kind: kind.to_ascii_lowercase(), id, entries: Vec::new() });
        } else if let (Some(s), Some((k, v))) = (out.last_mut(), line.split_once('=')) {
            s.entries.push((k.trim().to_ascii_lowercase(), v.trim().to_string()));
        }
    }
    out
}

impl World {
    fn load() -> World {
        let root = std::env::var_os("ZENWORK_CORE_ROOT")
            .map(PathBuf::from)
            .unwrap_or_else(|| std::env::temp_dir().join("zenwork-core-root"));
        let _ = std::fs::create_dir_all(&root);
        let root = std::fs::canonicalize(&root).unwrap_or(root);
        let text = std::env::var_os("ZENWORK_CORE_STATE")
            .and_then(|p| std::fs::read_to_string(p).ok())
            .unwrap_or_default();
        let mut world = World { root, computers: Vec::new() };
        world.apply(&parse(&text));
        world
    }

    pub fn comp(&self, id: &str) -> Option<&Computer> {
        self.computers.iter().find(|c| c.id == id)
    }

    pub fn comp_mut(&mut self, id: &str) -> Option<&mut Computer> {
        self.computers.iter_mut().find(|c| c.id == id)
    }

    fn apply(&mut self, sections: &[Section]) {
        let now = now_ms();
        for kind in ["computer", "workspace", "task", "turn", "pending", "terminal"] {
            for s in sections.iter().filter(|s| s.kind == kind) {
                if kind == "computer" {
                    let c = self.computer(s);
                    self.computers.push(c);
                    continue;
                }
                let Some(c) = self.comp_mut(&s.id[0]) else { continue };
                let key = |i: usize| s.id.get(i).cloned().unwrap_or_default();
                match kind {
                    "workspace" => {
                        let path = c.home.join(key(1));
                        let _ = std::fs::create_dir_all(&path);
                        for d in s.all("dir") {
                            let _ = std::fs::create_dir_all(path.join(&d[0]));
                        }
                        for f in s.all("file") {
                            let p = path.join(&f[0]);
                            if !p.exists() {
                                let _ = p.parent().map(std::fs::create_dir_all);
                                let _ = std::fs::write(&p, field(&f, 1));
                            }
                        }
                        c.workspaces.push(Workspace {
                            folder: key(1),
                            name: s.one("name").unwrap_or(key(1)),
                            online: s.flag("online", true),
                            path,
                        });
                    }
                    "task" => c.tasks.push(Task {
                        id: key(1),
                        workspace: s.one("workspace").unwrap_or_default(),
                        title: s.one("title").unwrap_or(key(1)),
                        status: s.one("status").unwrap_or("idle".into()),
                        model: s.one("model"),
                        thought: s.one("thought"),
                        mode: s.one("mode").unwrap_or("build".into()),
                        head: s.one("head").unwrap_or("zenwork".into()),
                        head_model: s.one("head_model"),
                        at_ms: now - s.one("ago").and_then(|a| a.parse::<f64>().ok()).unwrap_or(0.0) * 60_000.0,
                        archived: s.flag("archived", false),
                        turns: Vec::new(),
                        pending: Vec::new(),
                        error: s.one("error"),
                    }),
                    "turn" | "pending" => {
                        let Some(t) = c.tasks.iter_mut().find(|t| t.id == key(1)) else { continue };
                        if kind == "turn" {
                            let id = key(2);
                            let steps = s
                                .all("step")
                                .iter()
                                .enumerate()
                                .map(|(i, f)| Step {
                                    id: format!("{}-s{}", id, i + 1),
                                    category: index_of(&CATEGORIES, &field(f, 0), 7),
                                    tool: field(f, 1),
                                    subject: field(f, 2),
                                    status: index_of(&STEP_STATUSES, &field(f, 3), 3),
                                    output: opt(f, 4),
                                })
                                .collect();
                            let changes = s
                                .all("change")
                                .iter()
                                .map(|f| Change {
                                    path: field(f, 0),
                                    additions: field(f, 1).parse().unwrap_or(0),
                                    deletions: field(f, 2).parse().unwrap_or(0),
                                    patch: field(f, 3),
                                })
                                .collect();
                            t.turns.push(Turn {
                                id,
                                user: s.one("user"),
                                assistant: s.one("assistant").unwrap_or_default(),
                                state: s.one("state").unwrap_or("completed".into()),
                                steps,
                                changes,
                                artifacts: s.all("artifact").into_iter().map(|f| f.join("|")).collect(),
                            });
                        } else {
                            t.pending.push(Pending {
                                id: key(2),
                                kind: index_of(&["permission", "question", "other"], &s.one("kind").unwrap_or_default(), 3),
                                title: s.one("title").unwrap_or_default(),
                                detail: s.one("detail"),
                                options: s.all("option").iter().map(|f| (field(f, 0), field(f, 1), opt(f, 2))).collect(),
                                free_text: s.flag("free_text", false),
                                sensitive: s.flag("sensitive", false),
                            });
                        }
                    }
                    _ => {
                        let workspace = s.one("workspace");
                        let cwd = workspace.as_ref().map(|w| c.home.join(w)).unwrap_or(c.home.clone());
                        c.terms.push(Term {
                            id: key(1),
                            title: s.one("title").unwrap_or(key(1)),
                            claude: s.one("kind").is_some_and(|k| k == "claude"),
                            source: "desktop".into(),
                            workspace,
                            cwd,
                            note: s.one("note"),
                            cols: 80,
                            rows: 24,
                            owned: false,
                            lines: s.all("line").into_iter().map(|f| f.join("|")).collect(),
                            input: String::new(),
                            exited: false,
                            messages: Vec::new(),
                        });
                    }
                }
            }
        }
    }

    fn computer(&self, s: &Section) -> Computer {
        let id = s.id[0].clone();
        let home = self.root.join(&id);
        let _ = std::fs::create_dir_all(&home);
        let mut heads: Vec<Head> = s
            .all("head")
            .iter()
            .map(|f| Head {
                head: field(f, 0),
                available: !matches!(field(f, 1).as_str(), "no" | "false"),
                reason: opt(f, 2),
                version: opt(f, 3),
            })
            .collect();
        if heads.is_empty() {
            heads.push(Head { head: "zenwork".into(), available: true, reason: None, version: None });
        }
        Computer {
            name: s.one("name").unwrap_or(id.clone()),
            links: s.all("link").into_iter().map(|f| f.join("|")).collect(),
            token: s.one("token"),
            device: s.one("device"),
            fingerprint: s.one("fingerprint"),
            credential: s.one("credential").unwrap_or_default(),
            candidates: s.all("candidate").into_iter().map(|f| f.join("|")).collect(),
            path: index_of(&["relay", "direct", "p2p"], &s.one("path").unwrap_or_default(), 1),
            terminals_allowed: s.flag("terminals", true),
            models: s
                .all("model")
                .iter()
                .map(|f| Model { provider: field(f, 0), provider_name: field(f, 1), id: field(f, 2), name: field(f, 3) })
                .collect(),
            preferred: s.one("preferred"),
            thoughts: s.one("thoughts").map(|t| t.split(',').map(|x| x.trim().to_string()).collect()).unwrap_or_default(),
            heads,
            head_models: s.all("head_model").iter().map(|f| (field(f, 0), opt(f, 1))).collect(),
            workspaces: Vec::new(),
            tasks: Vec::new(),
            terms: Vec::new(),
            push: HashMap::new(),
            home,
            id,
        }
    }
}

impl Turn {
    /// A turn the phone started, with no steps yet.
    pub fn new(id: String, user: Option<String>, state: &str) -> Turn {
        Turn { id, user, assistant: String::new(), state: state.into(), steps: vec![], changes: vec![], artifacts: vec![] }
    }
}

impl Computer {
    pub fn workspace(&self, folder: &str) -> Option<&Workspace> {
        self.workspaces.iter().find(|w| w.folder == folder)
    }

    /// The workspace a caller names by its path (or, failing that, its identity).
    pub fn workspace_at(&self, path: &str, identity: Option<&str>) -> Option<&Workspace> {
        self.workspaces
            .iter()
            .find(|w| Path::new(path) == w.path)
            .or_else(|| identity.and_then(|i| self.workspaces.iter().find(|w| identity_of(&self.id, w) == i)))
    }

    pub fn task(&self, id: &str) -> Result<&Task, crate::wire::Fail> {
        self.tasks.iter().find(|t| t.id == id).ok_or_else(|| crate::wire::remote(format!("no task {} on {}", id, self.name)))
    }

    pub fn task_mut(&mut self, id: &str) -> Result<&mut Task, crate::wire::Fail> {
        let name = self.name.clone();
        self.tasks.iter_mut().find(|t| t.id == id).ok_or_else(|| crate::wire::remote(format!("no task {} on {}", id, name)))
    }

    pub fn term_mut(&mut self, id: &str) -> Result<&mut Term, crate::wire::Fail> {
        self.terms.iter_mut().find(|t| t.id == id).ok_or_else(|| crate::wire::remote(format!("no terminal {}", id)))
    }

    pub fn has_model(&self, provider: &str, model: &str) -> bool {
        self.models.iter().any(|m| m.provider == provider && m.id == model)
    }
}

pub fn identity_of(computer: &str, w: &Workspace) -> String {
    format!("{}:{}", computer, w.folder)
}
