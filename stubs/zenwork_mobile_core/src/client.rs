//! Stand-in for the app's native core, not the real thing: a MobileClient. It connects to one of
//! the computers the state file knows, answers the app's calls from that computer's state, and
//! reports through the app's MobileListener. Listener calls are made on the calling thread with
//! no lock held, so a listener may call back into the client.

use crate::endpoint::{Endpoint, Route};
use crate::ffi::{self, emit};
use crate::host;
use crate::views::{self, PAGE};
use crate::wire::{remote, Fail, NOT_CONNECTED, NO_CONVERSATION, W};
use crate::world::{next_id, now_ms, world, Computer, PushReg, Step, Term, Turn, World};
use std::path::PathBuf;
use std::sync::{Arc, LazyLock, Mutex, MutexGuard, Weak};
use std::time::Instant;

/// What the app hands in, read as the Kotlin converters wrote it.
pub mod read {
    use crate::wire::{Res, R};

    /// A TaskAddress; tasks are found by id on the connected computer.
    pub struct Address { pub task: String }
    pub struct WorkspaceArg { pub path: String, pub identity: Option<String> }
    pub struct TaskConfig {
        pub head: Option<String>,
        pub head_model: Option<String>,
        pub provider: Option<String>,
        pub model: Option<String>,
    }
    pub struct NewTerminal { pub workspace: Option<WorkspaceArg>, pub claude: bool, pub cols: u32, pub rows: u32 }
    pub struct Image { pub path: String, pub file_name: String }
    pub enum Input {
        Text(String),
        Key(i32),
        Ctrl(String),
    }

    pub fn address(r: &mut R) -> Res<Address> {
        r.str()?;
        r.opt_str()?;
        r.opt_str()?;
        Ok(Address { task: r.str()? })
    }
    pub fn workspace(r: &mut R) -> Res<WorkspaceArg> {
        let w = WorkspaceArg { path: r.str()?, identity: r.opt_str()? };
        r.opt_str()?;
        r.str()?;
        r.bool()?;
        Ok(w)
    }
    pub fn task_config(r: &mut R) -> Res<TaskConfig> {
        Ok(TaskConfig { head: r.opt_str()?, head_model: r.opt_str()?, provider: r.opt_str()?, model: r.opt_str()? })
    }
    pub fn new_terminal(r: &mut R) -> Res<NewTerminal> {
        Ok(NewTerminal { workspace: r.opt(workspace)?, claude: r.i32()? == 2, cols: r.u32()?, rows: r.u32()? })
    }
    pub fn images(r: &mut R) -> Res<Vec<Image>> {
        r.seq(|r| {
            let i = Image { path: r.str()?, file_name: r.str()? };
            r.str()?;
            Ok(i)
        })
    }
    pub fn push_prefs(r: &mut R) -> Res<[bool; 4]> {
        Ok([r.bool()?, r.bool()?, r.bool()?, r.bool()?])
    }
    pub fn push_reg(r: &mut R) -> Res<super::PushReg> {
        Ok(super::PushReg { handle: r.str()?, secret: r.str()?, platform: r.str()?, relay: r.str()?, prefs: push_prefs(r)? })
    }
    pub fn terminal_input(r: &mut R) -> Res<Input> {
        Ok(match r.i32()? {
            1 => Input::Text(r.str()?),
            2 => Input::Key(r.i32()?),
            3 => Input::Ctrl(r.str()?),
            t => return Err(format!("bad TerminalInput tag {}", t)),
        })
    }
}

use read::{Address, Input};

#[derive(Default)]
struct State {
    computer: Option<String>,
    path: i32,
    endpoint: Option<Endpoint>,
    rtt_ms: u32,
    open_task: Option<String>,
    visible: usize,
    open_term: Option<String>,
    view: (i32, u32, u32),
    push: Option<PushReg>,
    transfer: Option<(u64, u64)>,
    down: u64,
}

pub struct Client {
    listener: u64,
    client_id: String,
    device: String,
    st: Mutex<State>,
}

/// Every live client, so that a change one makes reaches the others on the same computer.
static LIVE: LazyLock<Mutex<Vec<Weak<Client>>>> = LazyLock::new(Default::default);

fn lock<T>(m: &Mutex<T>) -> MutexGuard<'_, T> {
    m.lock().unwrap_or_else(|e| e.into_inner())
}

impl Drop for Client {
    fn drop(&mut self) {
        ffi::free_listener(self.listener);
    }
}

fn accepted(task: Option<&str>) -> Vec<u8> {
    views::command(&next_id("cmd"), "accepted", task, None)
}

/// The task's last turn, made if the task has none.
fn last_turn<'a>(turns: &'a mut Vec<Turn>, id: impl FnOnce() -> String) -> &'a mut Turn {
    if turns.is_empty() {
        turns.push(Turn::new(id(), None, "completed"));
    }
    turns.last_mut().unwrap()
}

impl Client {
    pub fn new(listener: u64, client_id: String, device: String) -> Arc<Client> {
        let c = Arc::new(Client { listener, client_id, device, st: Mutex::new(State::default()) });
        let mut live = lock(&LIVE);
        live.retain(|w| w.strong_count() > 0);
        live.push(Arc::downgrade(&c));
        c
    }

    fn send(&self, slot: usize, bytes: Vec<u8>) {
        lock(&self.st).down += bytes.len() as u64;
        emit(self.listener, slot, bytes);
    }

    /// The computer this client is connected to, or NotConnected.
    fn computer(&self) -> Result<String, Fail> {
        lock(&self.st).computer.clone().ok_or_else(|| Fail::Core(NOT_CONNECTED, "not connected to a computer".into()))
    }

    /// Runs `f` on the connected computer's state.
    fn with<T>(&self, f: impl FnOnce(&mut Computer) -> Result<T, Fail>) -> Result<T, Fail> {
        let id = self.computer()?;
        let mut w = world();
        f(w.comp_mut(&id).ok_or_else(|| Fail::Core(NOT_CONNECTED, format!("computer {} is gone", id)))?)
    }

    fn open_task(&self) -> Result<(String, String), Fail> {
        let comp = self.computer()?;
        let task = lock(&self.st).open_task.clone();
        Ok((comp, task.ok_or_else(|| Fail::Core(NO_CONVERSATION, "no conversation is open".into()))?))
    }

    // ---- connection ----

    pub fn connect(&self, endpoint: Endpoint) {
        self.dial(endpoint, 2)
    }

    /// Reports `first` (connecting, or reconnecting), then connected, or disconnected and why.
    fn dial(&self, endpoint: Endpoint, first: i32) {
        let started = Instant::now();
        self.send(ffi::ON_CONNECTION, views::connection(first, None, None, None, false));
        let found = {
            let w = world();
            match_endpoint(&w, &endpoint)
        };
        match found {
            Err((message, unreachable)) => {
                {
                    let mut st = lock(&self.st);
                    st.computer = None;
                    st.endpoint = Some(endpoint);
                }
                self.send(ffi::ON_CONNECTION, views::connection(5, None, Some(&message), Some(2), unreachable));
            }
            Ok((id, path, name, learned)) => {
                {
                    let mut st = lock(&self.st);
                    if st.computer.as_deref() != Some(&id) {
                        st.open_task = None;
                        st.open_term = None;
                    }
                    st.computer = Some(id.clone());
                    st.path = path;
                    st.endpoint = Some(learned.clone());
                    st.rtt_ms = started.elapsed().as_millis() as u32;
                }
                self.send(ffi::ON_CONNECTION, views::connection(3, Some(path), Some(&name), None, false));
                let mut w = W::new();
                learned.write(&mut w);
                self.send(ffi::ON_ENDPOINT, w.done());
                self.report();
            }
        }
    }

    /// Workspaces, tasks and link stats, as after a (re)connection.
    fn report(&self) {
        let Ok(id) = self.computer() else { return };
        let (ws, tasks) = {
            let w = world();
            let Some(c) = w.comp(&id) else { return };
            (views::workspaces(c), views::tasks(c, false))
        };
        self.send(ffi::ON_WORKSPACES, ws);
        self.send(ffi::ON_TASKS, tasks);
        self.send(ffi::ON_LINK_STATS, self.link_stats());
    }

    fn link_stats(&self) -> Vec<u8> {
        let st = lock(&self.st);
        let route = match &st.endpoint {
            Some(Endpoint::Routed(r)) | Some(Endpoint::Pairing { direct: Some(r), .. }) if st.path != 1 => Some(r.clone()),
            _ => None,
        };
        let mut w = W::new();
        w.i32(st.path)
            .opt_u32(Some(st.rtt_ms))
            .u64(0)
            .u64(0)
            .u64(0)
            .u64(st.down)
            .opt(route, |w, r| {
                let lan = |a: &String| ["10.", "192.168.", "172.", "[fe80:", "[fd"].iter().any(|p| a.starts_with(p));
                w.bool(r.candidates.iter().any(lan)).bool(r.candidates.iter().any(|a| a.starts_with('[')));
            })
            .bool(false);
        w.done()
    }

    pub fn disconnect(&self) {
        {
            let mut st = lock(&self.st);
            st.computer = None;
            st.endpoint = None;
            st.open_task = None;
            st.open_term = None;
        }
        self.send(ffi::ON_CONNECTION, views::connection(5, None, None, None, false));
    }

    /// Re-dials the last endpoint (none after `disconnect`), as after a change of network.
    pub fn network_changed(&self) {
        let endpoint = lock(&self.st).endpoint.clone();
        if let Some(e) = endpoint {
            self.dial(e, 4);
        }
    }

    pub fn tasks(&self, archived: bool) -> Vec<u8> {
        self.with(|c| Ok(views::tasks(c, archived))).unwrap_or_else(|_| vec![0, 0, 0, 0])
    }

    pub fn workspaces(&self) -> Vec<u8> {
        self.with(|c| Ok(views::workspaces(c))).unwrap_or_else(|_| vec![0, 0, 0, 0])
    }

    /// Tells every client on `comp` its tasks, and those that have `task` open its conversation.
    fn changed(&self, comp: &str, task: Option<&str>) {
        let clients: Vec<Arc<Client>> = lock(&LIVE).iter().filter_map(Weak::upgrade).collect();
        for c in clients {
            let (on, open, visible) = {
                let st = lock(&c.st);
                (st.computer.as_deref() == Some(comp), st.open_task.clone(), st.visible)
            };
            if !on {
                continue;
            }
            let (tasks, conversation) = {
                let w = world();
                let Some(cm) = w.comp(comp) else { continue };
                let conversation = match (task, open.as_deref()) {
                    (Some(t), Some(o)) if t == o => cm.tasks.iter().find(|x| x.id == t).map(|x| views::conversation(cm, x, visible)),
                    _ => None,
                };
                (views::tasks(cm, false), conversation)
            };
            c.send(ffi::ON_TASKS, tasks);
            if let Some(conv) = conversation {
                c.send(ffi::ON_CONVERSATION, conv);
            }
        }
    }

    // ---- conversations ----

    pub fn open_conversation(&self, a: &Address) {
        {
            let mut st = lock(&self.st);
            st.open_task = Some(a.task.clone());
            st.visible = PAGE;
        }
        let conv = self.with(|c| Ok(views::conversation(c, c.task(&a.task)?, PAGE)));
        if let Ok(conv) = conv {
            self.send(ffi::ON_CONVERSATION, conv);
        }
    }

    pub fn close_conversation(&self) {
        lock(&self.st).open_task = None;
    }

    pub fn peek_task(&self, a: &Address) -> Result<Vec<u8>, Fail> {
        self.with(|c| Ok(views::conversation(c, c.task(&a.task)?, PAGE)))
    }

    pub fn load_older(&self) -> Result<bool, Fail> {
        let task = self.open_task()?.1;
        let total = self.with(|c| Ok(c.task(&task)?.turns.len()))?;
        let visible = lock(&self.st).visible;
        if total <= visible {
            return Ok(false);
        }
        lock(&self.st).visible = visible + PAGE;
        let conv = self.with(|c| Ok(views::conversation(c, c.task(&task)?, visible + PAGE)))?;
        self.send(ffi::ON_CONVERSATION, conv);
        Ok(true)
    }

    pub fn create_task(&self, ws: &read::WorkspaceArg, text: &str, cfg: &read::TaskConfig) -> Result<Vec<u8>, Fail> {
        let (comp, out, task) = self.with(|c| {
            let turn_id = next_id("turn");
            let task_id = next_id("task");
            let cmd = next_id("cmd");
            let folder = match c.workspace_at(&ws.path, ws.identity.as_deref()) {
                Some(found) if found.online => found.folder.clone(),
                Some(found) => return Err(remote(format!("{} is offline", found.name))),
                None => return Err(remote(format!("{} is no workspace of {}", ws.path, c.name))),
            };
            if text.trim().is_empty() {
                return Err(remote("a task needs a prompt"));
            }
            let head = cfg.head.clone().unwrap_or("zenwork".into());
            if !c.heads.iter().any(|h| h.head == head && h.available) {
                return Err(remote(format!("{} can't run the {} head", c.name, head)));
            }
            let model = match (&cfg.provider, &cfg.model) {
                (Some(p), Some(m)) if c.has_model(p, m) => Some(format!("{}/{}", p, m)),
                (Some(p), Some(m)) => return Err(remote(format!("no model {}/{} on {}", p, m, c.name))),
                _ => c.preferred.clone(),
            };
            let title: String = text.trim().lines().next().unwrap_or("").chars().take(40).collect();
            c.tasks.push(crate::world::Task {
                id: task_id.clone(),
                workspace: folder,
                title,
                status: "running".into(),
                model,
                thought: None,
                mode: "build".into(),
                head,
                head_model: cfg.head_model.clone(),
                at_ms: now_ms(),
                archived: false,
                turns: vec![Turn::new(turn_id, Some(text.to_string()), "running")],
                pending: vec![],
                error: None,
            });
            Ok((c.id.clone(), views::command(&cmd, "accepted", Some(&task_id), None), task_id))
        })?;
        self.changed(&comp, Some(&task));
        Ok(out)
    }

    /// Adds a turn to the open task; images go to the workspace's `.zenwork/uploads`.
    pub fn send_text(&self, text: &str, images: Vec<read::Image>) -> Result<Vec<u8>, Fail> {
        let (comp, task) = self.open_task()?;
        let out = self.with(|c| {
            let turn_id = next_id("turn");
            let dir = c.home.join(&c.task(&task)?.workspace).join(".zenwork").join("uploads");
            if text.trim().is_empty() && images.is_empty() {
                return Ok(views::command(&turn_id, "rejected", Some(&task), Some("nothing to send")));
            }
            let mut artifacts = Vec::new();
            for i in &images {
                let to = host::free_name(&dir, &i.file_name)?;
                host::copy(&PathBuf::from(&i.path), &to)?;
                artifacts.push(to.to_string_lossy().into_owned());
            }
            let t = c.task_mut(&task)?;
            t.turns.push(Turn { artifacts, ..Turn::new(turn_id, Some(text.to_string()), "running") });
            t.status = "running".into();
            t.at_ms = now_ms();
            Ok(accepted(Some(&task)))
        })?;
        self.changed(&comp, Some(&task));
        Ok(out)
    }

    pub fn stop(&self) -> Result<Vec<u8>, Fail> {
        let (comp, task) = self.open_task()?;
        let out = self.with(|c| {
            let t = c.task_mut(&task)?;
            let running: Vec<&mut Turn> = t.turns.iter_mut().filter(|u| u.state == "running").collect();
            if running.is_empty() {
                return Ok(views::command(&next_id("cmd"), "noop", Some(&task), Some("nothing is running")));
            }
            for turn in running {
                turn.state = "cancelled".into();
                for s in turn.steps.iter_mut().filter(|s| s.status <= 2 || s.status == 6) {
                    s.status = 5;
                }
            }
            t.status = "idle".into();
            t.at_ms = now_ms();
            Ok(accepted(Some(&task)))
        })?;
        self.changed(&comp, Some(&task));
        Ok(out)
    }

    /// Answers a pending question or permission: it leaves the task's pending list and its answer
    /// becomes a step of the task's last turn.
    pub fn resolve(&self, address: Option<Address>, interaction: &str, option: Option<String>, free: Option<String>) -> Result<Vec<u8>, Fail> {
        let comp = self.computer()?;
        let task = match address {
            Some(a) => a.task,
            None => self.open_task()?.1,
        };
        // An empty option id is a typed answer with no option chosen.
        let option = option.filter(|o| !o.is_empty());
        let out = self.with(|c| {
            let step_id = next_id("answer");
            let turn_id = next_id("turn");
            let t = c.task_mut(&task)?;
            let at = t.pending.iter().position(|p| p.id == interaction).ok_or_else(|| remote(format!("no pending interaction {}", interaction)))?;
            let p = &t.pending[at];
            let chosen = match &option {
                Some(o) => Some(p.options.iter().find(|(id, _, _)| id == o).ok_or_else(|| remote(format!("no option {} in {}", o, p.title)))?),
                None => None,
            };
            let free = free.filter(|f| !f.trim().is_empty());
            if chosen.is_none() && (free.is_none() || !p.free_text) {
                return Err(remote(format!("{} needs one of its options", p.title)));
            }
            let answer = match (chosen, &free) {
                (Some(c), Some(f)) => format!("{}: {}", c.1, f),
                (Some(c), None) => c.1.clone(),
                (None, f) => f.clone().unwrap_or_default(),
            };
            let denied = chosen.and_then(|c| c.2.as_deref()).is_some_and(|k| k.starts_with("reject") || k.starts_with("deny"));
            let p = t.pending.remove(at);
            let turn = last_turn(&mut t.turns, || turn_id);
            if p.kind == 1 {
                if let Some(s) = turn.steps.iter_mut().find(|s| s.status == 6) {
                    s.status = if denied { 5 } else { 2 };
                }
            }
            turn.steps.push(Step {
                id: step_id,
                tool: ["permission", "question", "other"][(p.kind.clamp(1, 3) - 1) as usize].into(),
                subject: p.title.clone(),
                category: 7,
                status: 3,
                output: Some(answer),
            });
            if t.pending.is_empty() && t.status == "waiting" {
                t.status = "running".into();
            }
            t.at_ms = now_ms();
            Ok(accepted(Some(&task)))
        })?;
        self.changed(&comp, Some(&task));
        Ok(out)
    }

    pub fn set_archived(&self, a: &Address, archived: bool) -> Result<(), Fail> {
        self.with(|c| {
            c.task_mut(&a.task)?.archived = archived;
            Ok(())
        })?;
        self.changed(&self.computer()?, Some(&a.task));
        Ok(())
    }

    pub fn delete_task(&self, a: &Address) -> Result<(), Fail> {
        self.with(|c| {
            c.task(&a.task)?;
            c.tasks.retain(|t| t.id != a.task);
            Ok(())
        })?;
        self.changed(&self.computer()?, None);
        Ok(())
    }

    /// Changes the open task's settings through `f`, which may refuse.
    fn configure(&self, f: impl FnOnce(&Computer, &mut crate::world::Task) -> Result<bool, Fail>) -> Result<Vec<u8>, Fail> {
        let (comp, task) = self.open_task()?;
        let out = self.with(|c| {
            let at = c.tasks.iter().position(|t| t.id == task).ok_or_else(|| remote(format!("no task {}", task)))?;
            let mut t = c.tasks.remove(at);
            let result = f(c, &mut t);
            c.tasks.insert(at, t);
            let status = if result? { "accepted" } else { "noop" };
            Ok(views::command(&next_id("cmd"), status, Some(&task), None))
        })?;
        self.changed(&comp, Some(&task));
        Ok(out)
    }

    pub fn switch_model(&self, provider: &str, model: &str, thought: &str) -> Result<Vec<u8>, Fail> {
        self.configure(|c, t| {
            if !c.has_model(provider, model) {
                return Err(remote(format!("no model {}/{} on {}", provider, model, c.name)));
            }
            let thought = Some(thought.to_string()).filter(|s| !s.is_empty());
            if thought.as_ref().is_some_and(|th| !c.thoughts.contains(th)) {
                return Err(remote(format!("no thought level {}", thought.unwrap())));
            }
            let next = Some(format!("{}/{}", provider, model));
            let changed = t.model != next || t.thought != thought;
            t.model = next;
            t.thought = thought;
            Ok(changed)
        })
    }

    pub fn switch_mode(&self, mode: &str) -> Result<Vec<u8>, Fail> {
        self.configure(|_, t| {
            if !["build", "edit", "plan", "yolo"].contains(&mode) {
                return Err(remote(format!("no mode {}", mode)));
            }
            let changed = t.mode != mode;
            t.mode = mode.to_string();
            Ok(changed)
        })
    }

    pub fn set_head_model(&self, model: &str) -> Result<Vec<u8>, Fail> {
        self.configure(|c, t| {
            if !c.head_models.iter().any(|(id, _)| id == model) {
                return Err(remote(format!("no head model {} on {}", model, c.name)));
            }
            let changed = t.head_model.as_deref() != Some(model);
            t.head_model = Some(model.to_string());
            Ok(changed)
        })
    }

    pub fn list_models(&self) -> Result<Vec<u8>, Fail> {
        self.with(|c| {
            let mut out = W::new();
            out.seq(&c.models, |o, m| {
                o.str(&m.provider).str(&m.provider_name).str(&m.id).str(&m.name);
            });
            Ok(out.done())
        })
    }

    pub fn head_models(&self) -> Result<Vec<u8>, Fail> {
        self.with(|c| {
            let mut out = W::new();
            out.seq(&c.head_models, |o, (m, d)| {
                o.str(m).opt_str(d.as_deref());
            });
            Ok(out.done())
        })
    }

    pub fn new_task_options(&self, ws: &read::WorkspaceArg) -> Result<Vec<u8>, Fail> {
        self.with(|c| {
            if c.workspace_at(&ws.path, ws.identity.as_deref()).is_none() {
                return Err(remote(format!("{} is no workspace of {}", ws.path, c.name)));
            }
            let mut out = W::new();
            out.seq(&c.heads, |o, h| {
                o.str(&h.head).bool(h.available).opt_str(h.reason.as_deref()).opt_str(h.version.as_deref());
                let models: &[(String, Option<String>)] = if h.head == "claude" { &c.head_models } else { &[] };
                o.seq(models, |o, (m, d)| {
                    o.str(m).opt_str(d.as_deref());
                });
            });
            out.seq(&c.models, |o, m| {
                o.str(&m.provider).str(&m.provider_name).str(&m.id).str(&m.name);
            });
            let (p, m) = match c.preferred.as_deref().and_then(|p| p.split_once('/')) {
                Some((p, m)) => (Some(p), Some(m)),
                None => (None, None),
            };
            out.opt_str(p).opt_str(m);
            Ok(out.done())
        })
    }

    pub fn file_changes(&self, turn: &str) -> Result<Vec<u8>, Fail> {
        self.with(|c| {
            let t = c.tasks.iter().flat_map(|t| &t.turns).find(|t| t.id == turn).ok_or_else(|| remote(format!("no turn {}", turn)))?;
            let mut out = W::new();
            out.u32(t.changes.len() as u32).u32(t.changes.iter().map(|c| c.additions).sum()).u32(t.changes.iter().map(|c| c.deletions).sum());
            out.seq(&t.changes, |o, ch| {
                o.str(&ch.path).u32(ch.additions).u32(ch.deletions).str(&ch.patch);
            });
            Ok(out.done())
        })
    }

    // ---- terminals ----

    pub fn terminal_create_allowed(&self) -> Result<bool, Fail> {
        self.with(|c| Ok(c.terminals_allowed))
    }

    pub fn list_terminals(&self) -> Result<Vec<u8>, Fail> {
        self.with(|c| {
            let mut out = W::new();
            out.seq(&c.terms, |o, t| views::card(o, c, t));
            Ok(out.done())
        })
    }

    pub fn create_terminal(&self, req: read::NewTerminal) -> Result<Vec<u8>, Fail> {
        self.with(|c| {
            let term_id = next_id("term");
            if !c.terminals_allowed {
                return Err(remote("mobile_terminal_disabled"));
            }
            let folder = match &req.workspace {
                Some(ws) => Some(c.workspace_at(&ws.path, ws.identity.as_deref()).ok_or_else(|| remote(format!("{} is no workspace", ws.path)))?.folder.clone()),
                None => None,
            };
            let cwd = folder.as_ref().map(|f| c.home.join(f)).unwrap_or(c.home.clone());
            let kind = if req.claude { "Claude Code" } else { "shell" };
            c.terms.push(Term {
                id: term_id,
                title: format!("{} · {}", kind, folder.clone().unwrap_or("~".into())),
                claude: req.claude,
                source: "mobile".into(),
                workspace: folder,
                cwd,
                note: None,
                cols: req.cols.max(1),
                rows: req.rows.max(1),
                owned: true,
                lines: vec![],
                input: String::new(),
                exited: false,
                messages: vec![],
            });
            let mut out = W::new();
            views::card(&mut out, c, c.terms.last().unwrap());
            Ok(out.done())
        })
    }

    /// Shows the open terminal (and its conversation, in conversation view) to every client
    /// that has `term` open.
    fn term_changed(&self, comp: &str, term: &str) {
        let clients: Vec<Arc<Client>> = lock(&LIVE).iter().filter_map(Weak::upgrade).collect();
        for c in clients {
            let (on, view) = {
                let st = lock(&c.st);
                (st.computer.as_deref() == Some(comp) && st.open_term.as_deref() == Some(term), st.view)
            };
            if !on {
                continue;
            }
            let found = {
                let w = world();
                w.comp(comp).and_then(|cm| cm.terms.iter().find(|t| t.id == term)).map(|t| {
                    let (cols, reflowed) = match view {
                        (2 | 3, vc, _) if vc > 0 => (vc, true),
                        _ => (t.cols, false),
                    };
                    (views::screen(t, cols, t.rows, reflowed), (view.0 == 4).then(|| views::claude_conversation(t)))
                })
            };
            if let Some((screen, claude)) = found {
                c.send(ffi::ON_TERMINAL, screen);
                if let Some(claude) = claude {
                    c.send(ffi::ON_CLAUDE_CONVERSATION, claude);
                }
            }
        }
    }

    pub fn open_terminal(&self, id: &str) {
        let Ok(comp) = self.computer() else { return };
        lock(&self.st).open_term = Some(id.to_string());
        self.term_changed(&comp, id);
    }

    pub fn close_terminal(&self) {
        lock(&self.st).open_term = None;
    }

    fn open_term(&self) -> Result<(String, String), Fail> {
        let comp = self.computer()?;
        let term = lock(&self.st).open_term.clone();
        Ok((comp, term.ok_or_else(|| remote("no terminal is open"))?))
    }

    /// Applies `f` to the open terminal and shows the result.
    fn on_term<T>(&self, f: impl FnOnce(&mut Term) -> Result<T, Fail>) -> Result<T, Fail> {
        let (comp, term) = self.open_term()?;
        let out = self.with(|c| f(c.term_mut(&term)?))?;
        self.term_changed(&comp, &term);
        Ok(out)
    }

    pub fn set_terminal_view(&self, mode: i32, cols: u32, rows: u32) {
        lock(&self.st).view = (mode, cols, rows);
        if let Ok((comp, term)) = self.open_term() {
            self.term_changed(&comp, &term);
        }
    }

    pub fn resize_terminal(&self, cols: u32, rows: u32) -> Result<(), Fail> {
        self.on_term(|t| {
            t.cols = cols.max(1);
            t.rows = rows.max(1);
            t.owned = true;
            Ok(())
        })
    }

    pub fn terminal_input(&self, input: Input) -> Result<(), Fail> {
        self.on_term(|t| {
            if t.exited {
                return Err(remote(format!("{} has ended", t.title)));
            }
            match input {
                Input::Text(text) => {
                    for ch in text.chars() {
                        if ch == '\n' || ch == '\r' {
                            enter(t);
                        } else {
                            t.input.push(ch);
                        }
                    }
                }
                Input::Key(1) => enter(t),
                Input::Key(2) => t.input.push('\t'),
                Input::Key(5) => {
                    t.input.pop();
                }
                Input::Key(_) => {}
                Input::Ctrl(letter) => match letter.to_ascii_lowercase().as_str() {
                    "c" => {
                        let line = format!("{} {}^C", if t.claude { ">" } else { "$" }, t.input);
                        t.lines.push(line);
                        t.input.clear();
                    }
                    "d" if t.input.is_empty() => t.exited = true,
                    "l" => t.lines.clear(),
                    "u" => t.input.clear(),
                    _ => {}
                },
            }
            Ok(())
        })
    }

    /// Copies the images to the terminal's folder and types their paths at its prompt.
    pub fn send_images_to_terminal(&self, images: Vec<read::Image>) -> Result<Vec<u8>, Fail> {
        self.on_term(|t| {
            let dir = t.cwd.join(".zenwork").join("images");
            let mut paths = Vec::new();
            for i in &images {
                let to = host::free_name(&dir, &i.file_name)?;
                host::copy(&PathBuf::from(&i.path), &to)?;
                paths.push(to.to_string_lossy().into_owned());
            }
            if !t.input.is_empty() && !t.input.ends_with(' ') {
                t.input.push(' ');
            }
            t.input.push_str(&paths.join(" "));
            Ok(W::new().strs(&paths).done())
        })
    }

    pub fn set_terminal_note(&self, term: &str, note: &str) -> Result<(), Fail> {
        self.with(|c| {
            c.term_mut(term)?.note = Some(note.trim().to_string()).filter(|n| !n.is_empty());
            Ok(())
        })
    }

    pub fn end_terminal(&self, term: &str) -> Result<(), Fail> {
        let comp = self.computer()?;
        self.with(|c| {
            c.term_mut(term)?.exited = true;
            Ok(())
        })?;
        self.term_changed(&comp, term);
        self.with(|c| {
            c.terms.retain(|t| t.id != term);
            Ok(())
        })
    }

    // ---- files ----

    fn home(&self) -> Result<PathBuf, Fail> {
        self.with(|c| Ok(c.home.clone()))
    }

    pub fn home_directory(&self) -> Result<Vec<u8>, Fail> {
        Ok(self.home()?.to_string_lossy().into_owned().into_bytes())
    }

    pub fn project_folders(&self) -> Result<Vec<u8>, Fail> {
        self.with(|c| {
            let mut out = W::new();
            out.seq(&c.workspaces, |o, ws| {
                o.str(&ws.name).str(&ws.path.to_string_lossy()).bool(ws.online);
            });
            Ok(out.done())
        })
    }

    pub fn list_directory(&self, path: &str, hidden: bool) -> Result<Vec<u8>, Fail> {
        host::list_directory(&self.home()?, path, hidden)
    }

    pub fn read_text_file(&self, path: &str) -> Result<Vec<u8>, Fail> {
        host::read_text_file(&self.home()?, path)
    }

    pub fn read_file(&self, path: &str) -> Result<Vec<u8>, Fail> {
        host::read_file(&self.home()?, path)
    }

    pub fn download_file(&self, remote_path: &str, local: &str) -> Result<u64, Fail> {
        let from = host::inside(&self.home()?, remote_path)?;
        let total = std::fs::metadata(&from).map(|m| m.len()).unwrap_or(0);
        lock(&self.st).transfer = Some((0, total));
        let n = host::copy(&from, &PathBuf::from(local))?;
        lock(&self.st).transfer = Some((n, total));
        Ok(n)
    }

    pub fn upload_file(&self, directory: &str, name: &str, local: &str) -> Result<Vec<u8>, Fail> {
        let dir = host::inside(&self.home()?, directory)?;
        let to = host::free_name(&dir, name)?;
        let total = std::fs::metadata(local).map(|m| m.len()).unwrap_or(0);
        lock(&self.st).transfer = Some((0, total));
        let n = host::copy(&PathBuf::from(local), &to)?;
        lock(&self.st).transfer = Some((n, total));
        Ok(to.to_string_lossy().into_owned().into_bytes())
    }

    pub fn transfer_progress(&self) -> Vec<u8> {
        let t = lock(&self.st).transfer;
        W::new()
            .opt(t, |w, (done, total)| {
                w.u64(done).u64(total);
            })
            .done()
    }

    pub fn computer_load(&self) -> Result<Vec<u8>, Fail> {
        self.computer()?;
        Ok(host::load())
    }

    // ---- push ----

    pub fn register_push(&self, platform: &str, token: &str, environment: &str, bundle: &str) -> Result<Vec<u8>, Fail> {
        if token.trim().is_empty() {
            return Err(remote("a push registration needs a token"));
        }
        let reg = self.with(|c| {
            let mut h = std::collections::hash_map::DefaultHasher::new();
            std::hash::Hash::hash(&(&c.id, &self.client_id, token, bundle), &mut h);
            let secret = format!("{:016x}", std::hash::Hasher::finish(&h));
            let reg = PushReg {
                handle: format!("{}:{}", c.id, self.client_id),
                secret,
                platform: platform.to_string(),
                relay: format!("{}@{}", environment, self.device),
                prefs: [true; 4],
            };
            c.push.insert(self.client_id.clone(), reg.clone());
            Ok(reg)
        })?;
        lock(&self.st).push = Some(reg.clone());
        let mut out = W::new();
        views::push_reg(&mut out, &reg);
        Ok(out.done())
    }

    pub fn set_push_preferences(&self, prefs: [bool; 4]) -> Result<Vec<u8>, Fail> {
        let id = self.computer()?;
        let reg = {
            let mut st = lock(&self.st);
            st.push.as_mut().map(|r| {
                r.prefs = prefs;
                r.clone()
            })
        };
        if let Some(r) = &reg {
            if let Some(c) = world().comp_mut(&id) {
                c.push.insert(self.client_id.clone(), r.clone());
            }
        }
        Ok(W::new().opt(reg.as_ref(), views::push_reg).done())
    }

    pub fn unregister_push(&self) -> Result<(), Fail> {
        lock(&self.st).push = None;
        if let Ok(id) = self.computer() {
            if let Some(c) = world().comp_mut(&id) {
                c.push.remove(&self.client_id);
            }
        }
        Ok(())
    }

    pub fn restore_push(&self, reg: Option<PushReg>) {
        lock(&self.st).push = reg.clone();
        if let (Ok(id), Some(r)) = (self.computer(), reg) {
            if let Some(c) = world().comp_mut(&id) {
                c.push.insert(self.client_id.clone(), r);
            }
        }
    }
}

/// Runs a typed line: a shell line through /bin/sh in the terminal's folder (`cd` and `exit`
/// handled here), a Claude Code line kept as the user's message.
fn enter(t: &mut Term) {
    let line = std::mem::take(&mut t.input);
    if t.claude {
        t.lines.push(format!("> {}", line));
        if !line.trim().is_empty() {
            t.messages.push(("user".into(), line, now_ms() as u64));
        }
        return;
    }
    t.lines.push(format!("$ {}", line));
    let cmd = line.trim();
    if cmd.is_empty() {
    } else if cmd == "exit" {
        t.exited = true;
    } else if cmd == "cd" || cmd.starts_with("cd ") {
        let target = cmd[2..].trim();
        let next = if target.is_empty() { t.cwd.clone() } else { t.cwd.join(target) };
        match std::fs::canonicalize(&next) {
            Ok(p) if p.is_dir() => t.cwd = p,
            _ => t.lines.push(format!("cd: {}: No such directory", target)),
        }
    } else {
        t.lines.extend(host::shell(&t.cwd, cmd));
    }
}

/// The computer an endpoint names: (id, connection path, name, endpoint as learned), or why
/// none answers (and whether because nothing is there, rather than a refusal).
fn match_endpoint(w: &World, e: &Endpoint) -> Result<(String, i32, String, Endpoint), (String, bool)> {
    let same = |a: &str, b: &str| a.trim_end_matches('/') == b.trim_end_matches('/');
    let found = w.computers.iter().find(|c| match e {
        Endpoint::Pairing { join_url, direct } => {
            c.links.iter().any(|l| same(l, join_url)) || direct.as_ref().is_some_and(|d| c.device.as_deref() == Some(&d.device_id))
        }
        Endpoint::Direct { url, .. } => c.links.iter().any(|l| same(l, url)),
        Endpoint::Invite { payload } => c.links.iter().any(|l| l == payload),
        Endpoint::Routed(r) => c.device.as_deref() == Some(&r.device_id),
    });
    let Some(c) = found else {
        return Err(("no computer answers to this link".into(), true));
    };
    match e {
        Endpoint::Direct { token, .. } if c.token.is_some() && token != &c.token => {
            return Err((format!("{} refused the token", c.name), false));
        }
        Endpoint::Routed(r) | Endpoint::Pairing { direct: Some(r), .. } if c.fingerprint.as_ref().is_some_and(|f| f != &r.fingerprint) => {
            return Err((format!("{}'s fingerprint does not match", c.name), false));
        }
        _ => {}
    }
    let route = match (&c.device, &c.fingerprint) {
        (Some(d), Some(f)) => Some(Route { device_id: d.clone(), credential: c.credential.clone(), fingerprint: f.clone(), candidates: c.candidates.clone() }),
        _ => None,
    };
    let (path, learned) = match e {
        Endpoint::Direct { .. } => (2, e.clone()),
        Endpoint::Routed(_) => (3, e.clone()),
        Endpoint::Pairing { join_url, direct: None } => (c.path, Endpoint::Pairing { join_url: join_url.clone(), direct: route }),
        Endpoint::Invite { .. } => (c.path, route.map(Endpoint::Routed).unwrap_or_else(|| e.clone())),
        _ => (c.path, e.clone()),
    };
    Ok((c.id.clone(), path, c.name.clone(), learned))
}
