//! Stand-in for the app's native core, not the real thing: what a paired computer does with this
//! machine's own resources. Files under the computer's folder, this machine's load from /proc,
//! and a shell line run with /bin/sh for a terminal.

use crate::wire::{remote, Fail, W};
use std::io::Read;
use std::path::{Path, PathBuf};
use std::process::{Command, Stdio};
use std::time::{Duration, Instant};

/// Most text a text-file read gives back.
const TEXT_LIMIT: usize = 256 * 1024;

fn io(path: &Path, e: std::io::Error) -> Fail {
    remote(format!("{}: {}", path.display(), e))
}

/// `path` as a real path inside the computer's folder, or a refusal.
pub fn inside(home: &Path, path: &str) -> Result<PathBuf, Fail> {
    let p = Path::new(path);
    let p = if p.is_absolute() { p.to_path_buf() } else { home.join(p) };
    let real = std::fs::canonicalize(&p).map_err(|e| io(&p, e))?;
    if !real.starts_with(home) {
        return Err(remote(format!("{} is outside this computer's folders", path)));
    }
    Ok(real)
}

pub fn list_directory(home: &Path, path: &str, hidden: bool) -> Result<Vec<u8>, Fail> {
    let dir = inside(home, path)?;
    let mut entries: Vec<(bool, String, String)> = Vec::new();
    for e in std::fs::read_dir(&dir).map_err(|e| io(&dir, e))? {
        let e = e.map_err(|e| io(&dir, e))?;
        let name = e.file_name().to_string_lossy().into_owned();
        if !hidden && name.starts_with('.') {
            continue;
        }
        let is_dir = e.path().is_dir();
        entries.push((!is_dir, name.to_lowercase(), name));
    }
    entries.sort();
    let mut w = W::new();
    w.seq(&entries, |w, (file, _, name)| {
        w.str(name).str(&dir.join(name).to_string_lossy()).bool(!file);
    });
    Ok(w.done())
}

pub fn read_text_file(home: &Path, path: &str) -> Result<Vec<u8>, Fail> {
    let p = inside(home, path)?;
    let bytes = std::fs::read(&p).map_err(|e| io(&p, e))?;
    let total = bytes.len();
    let head = &bytes[..total.min(TEXT_LIMIT)];
    let binary = head.contains(&0) || std::str::from_utf8(head).is_err_and(|e| e.error_len().is_some());
    let content = if binary { String::new() } else { String::from_utf8_lossy(head).into_owned() };
    Ok(W::new().str(&p.to_string_lossy()).str(&content).u64(total as u64).bool(total > TEXT_LIMIT).bool(binary).done())
}

pub fn media_type(path: &Path) -> Option<&'static str> {
    let ext = path.extension()?.to_str()?.to_ascii_lowercase();
    Some(match ext.as_str() {
        "png" => "image/png",
        "jpg" | "jpeg" => "image/jpeg",
        "gif" => "image/gif",
        "webp" => "image/webp",
        "svg" => "image/svg+xml",
        "pdf" => "application/pdf",
        "json" => "application/json",
        "txt" | "md" | "rs" | "kt" | "java" | "toml" | "xml" | "sh" | "py" | "js" | "ts" => "text/plain",
        _ => return None,
    })
}

pub fn read_file(home: &Path, path: &str) -> Result<Vec<u8>, Fail> {
    let p = inside(home, path)?;
    let bytes = std::fs::read(&p).map_err(|e| io(&p, e))?;
    Ok(W::new().str(&p.to_string_lossy()).bytes(&bytes).opt_str(media_type(&p)).done())
}

/// A free name in `dir` for `name`: `name`, else `stem (2).ext`, `stem (3).ext` …
pub fn free_name(dir: &Path, name: &str) -> Result<PathBuf, Fail> {
    if name.is_empty() || name.contains('/') || name == "." || name == ".." {
        return Err(remote(format!("bad file name \"{}\"", name)));
    }
    let (stem, ext) = match name.rsplit_once('.') {
        Some((s, e)) if !s.is_empty() => (s.to_string(), format!(".{}", e)),
        _ => (name.to_string(), String::new()),
    };
    let mut candidate = dir.join(name);
    let mut n = 2;
    while candidate.exists() {
        candidate = dir.join(format!("{} ({}){}", stem, n, ext));
        n += 1;
    }
    Ok(candidate)
}

/// Copies `from` to `to`, giving the bytes copied.
pub fn copy(from: &Path, to: &Path) -> Result<u64, Fail> {
    if let Some(parent) = to.parent() {
        std::fs::create_dir_all(parent).map_err(|e| io(parent, e))?;
    }
    std::fs::copy(from, to).map_err(|e| io(from, e))
}

fn proc_num(text: &str, key: &str) -> u64 {
    text.lines()
        .find(|l| l.starts_with(key))
        .and_then(|l| l.split_whitespace().nth(1))
        .and_then(|v| v.parse().ok())
        .unwrap_or(0)
}

/// This machine's load, as a ComputerLoad record.
pub fn load() -> Vec<u8> {
    let read = |p: &str| std::fs::read_to_string(p).unwrap_or_default();
    let cores = std::thread::available_parallelism().map(|n| n.get() as u32).unwrap_or(1);
    let load1: Option<f64> = read("/proc/loadavg").split_whitespace().next().and_then(|v| v.parse().ok());
    let mem = read("/proc/meminfo");
    let kib = |k: &str| proc_num(&mem, k) * 1024;
    let uptime: Option<f64> = read("/proc/uptime").split_whitespace().next().and_then(|v| v.parse().ok());
    let host = read("/proc/sys/kernel/hostname").trim().to_string();
    // Processes by resident memory, with their CPU share over their lifetime (100 ticks a second).
    let mut procs: Vec<(String, f32, u64)> = Vec::new();
    if let (Ok(dir), Some(up)) = (std::fs::read_dir("/proc"), uptime) {
        for e in dir.flatten() {
            let stat = std::fs::read_to_string(e.path().join("stat")).unwrap_or_default();
            let (Some(open), Some(close)) = (stat.find('('), stat.rfind(')')) else { continue };
            let name = stat[open + 1..close].to_string();
            let f: Vec<&str> = stat[close + 1..].split_whitespace().collect();
            let num = |i: usize| f.get(i).and_then(|v| v.parse::<f64>().ok()).unwrap_or(0.0);
            let (ticks, start, rss) = (num(11) + num(12), num(19), num(21) * 4096.0);
            let alive = (up - start / 100.0).max(1.0);
            procs.push((name, (ticks / 100.0 / alive * 100.0) as f32, rss as u64));
        }
    }
    procs.sort_by(|a, b| b.2.cmp(&a.2));
    procs.truncate(5);
    let mut w = W::new();
    w.opt_str(Some(host.as_str()).filter(|h| !h.is_empty()))
        .f32(load1.map(|l| (l / cores as f64 * 100.0).min(100.0) as f32).unwrap_or(0.0))
        .u32(cores)
        .opt_f64(load1)
        .u64(kib("MemTotal:").saturating_sub(kib("MemAvailable:")))
        .u64(kib("MemTotal:"))
        .u64(kib("SwapTotal:").saturating_sub(kib("SwapFree:")))
        .u64(kib("SwapTotal:"))
        .opt_u64(None::<u64>)
        .opt_u64(None::<u64>)
        .opt_u64(uptime.map(|u| u as u64))
        .seq(&procs, |w, (name, cpu, mem)| {
            w.str(name).f32(*cpu).u64(*mem);
        });
    w.done()
}

/// Runs one line with /bin/sh in `cwd` (stderr with stdout, at most ten seconds) and gives what
/// it printed, line by line.
pub fn shell(cwd: &Path, line: &str) -> Vec<String> {
    let child = Command::new("/bin/sh")
        .arg("-c")
        .arg(format!("exec 2>&1\n{}", line))
        .current_dir(cwd)
        .stdin(Stdio::null())
        .stdout(Stdio::piped())
        .spawn();
    let mut child = match child {
        Ok(c) => c,
        Err(e) => return vec![format!("sh: {}", e)],
    };
    let mut out = child.stdout.take().unwrap();
    let reader = std::thread::spawn(move || {
        let mut buf = Vec::new();
        let _ = out.read_to_end(&mut buf);
        buf
    });
    let started = Instant::now();
    let mut killed = false;
    while child.try_wait().ok().flatten().is_none() {
        if started.elapsed() > Duration::from_secs(10) {
            let _ = child.kill();
            let _ = child.wait();
            killed = true;
            break;
        }
        std::thread::sleep(Duration::from_millis(5));
    }
    if killed {
        // What it started may still hold the pipe; the reader is left to finish on its own.
        return vec!["[stopped after 10 s]".into()];
    }
    let text = String::from_utf8_lossy(&reader.join().unwrap_or_default()).into_owned();
    text.lines().map(str::to_string).collect()
}
