//! Stand-in for the app's native core, not the real thing: pairing links read into endpoints,
//! endpoints as JSON for the app's host store, and the two helpers the new-task sheet calls
//! (`project_group_key`, `recommend_host`).

use crate::wire::{Res, R, W};

#[derive(Clone, Debug, PartialEq)]
pub struct Route {
    pub device_id: String,
    pub credential: String,
    pub fingerprint: String,
    pub candidates: Vec<String>,
}

/// The four ways to reach a computer, in FfiConverterTypeEndpoint's tag order.
#[derive(Clone, Debug, PartialEq)]
pub enum Endpoint {
    Pairing { join_url: String, direct: Option<Route> },
    Direct { url: String, token: Option<String> },
    Invite { payload: String },
    Routed(Route),
}

impl Route {
    pub fn read(r: &mut R) -> Res<Route> {
        Ok(Route { device_id: r.str()?, credential: r.str()?, fingerprint: r.str()?, candidates: r.strs()? })
    }
    pub fn write(&self, w: &mut W) {
        w.str(&self.device_id).str(&self.credential).str(&self.fingerprint).strs(&self.candidates);
    }
}

impl Endpoint {
    pub fn read(r: &mut R) -> Res<Endpoint> {
        Ok(match r.i32()? {
            1 => Endpoint::Pairing { join_url: r.str()?, direct: r.opt(Route::read)? },
            2 => Endpoint::Direct { url: r.str()?, token: r.opt_str()? },
            3 => Endpoint::Invite { payload: r.str()? },
            4 => Endpoint::Routed(Route::read(r)?),
            t => return Err(format!("bad Endpoint tag {}", t)),
        })
    }
    pub fn write(&self, w: &mut W) {
        match self {
            Endpoint::Pairing { join_url, direct } => {
                w.i32(1).str(join_url).opt(direct.as_ref(), |w, d| d.write(w));
            }
            Endpoint::Direct { url, token } => {
                w.i32(2).str(url).opt_str(token.as_deref());
            }
            Endpoint::Invite { payload } => {
                w.i32(3).str(payload);
            }
            Endpoint::Routed(route) => {
                w.i32(4);
                route.write(w);
            }
        }
    }
}

fn percent_decode(s: &str) -> String {
    let b = s.as_bytes();
    let mut out = Vec::with_capacity(b.len());
    let mut i = 0;
    while i < b.len() {
        let hex = |c: u8| (c as char).to_digit(16);
        if b[i] == b'%' && i + 2 < b.len() {
            if let (Some(h), Some(l)) = (hex(b[i + 1]), hex(b[i + 2])) {
                out.push((h * 16 + l) as u8);
                i += 3;
                continue;
            }
        }
        out.push(if b[i] == b'+' { b' ' } else { b[i] });
        i += 1;
    }
    String::from_utf8_lossy(&out).into_owned()
}

/// `a=1&b=2` into decoded pairs, in order (a key may repeat).
fn params(query: &str) -> Vec<(String, String)> {
    query
        .split('&')
        .filter(|p| !p.is_empty())
        .map(|p| match p.split_once('=') {
            Some((k, v)) => (percent_decode(k), percent_decode(v)),
            None => (percent_decode(p), String::new()),
        })
        .collect()
}

fn param<'a>(ps: &'a [(String, String)], keys: &[&str]) -> Option<&'a str> {
    keys.iter().find_map(|k| ps.iter().find(|(pk, v)| pk == k && !v.trim().is_empty()).map(|(_, v)| v.trim()))
}

/// A direct route written as `device=…&credential=…&fingerprint=…&candidate=…` (short keys
/// `d`, `c`, `fp`, `a` too; candidates may repeat or be comma-separated).
fn route_from(ps: &[(String, String)]) -> Option<Route> {
    let device_id = param(ps, &["device", "deviceId", "d"])?.to_string();
    let fingerprint = param(ps, &["fingerprint", "fp"])?.to_string();
    let credential = param(ps, &["credential", "cred", "c"]).unwrap_or("").to_string();
    let candidates = ps
        .iter()
        .filter(|(k, _)| k == "candidate" || k == "candidates" || k == "a")
        .flat_map(|(_, v)| v.split(',').map(|s| s.trim().to_string()).filter(|s| !s.is_empty()).collect::<Vec<_>>())
        .collect();
    Some(Route { device_id, credential, fingerprint, candidates })
}

/// `scheme://host…` with a host that has no blanks.
fn has_host(link: &str, scheme_len: usize) -> bool {
    let host = link[scheme_len..].split(['/', '?', '#']).next().unwrap_or("");
    !host.is_empty() && !host.contains(char::is_whitespace)
}

/// Reads a pairing link as the app meets it (a scanned QR code, a pasted or opened link).
pub fn from_scan(text: &str) -> Option<Endpoint> {
    from_scan_depth(text, 0)
}

fn from_scan_depth(text: &str, depth: u32) -> Option<Endpoint> {
    let link = text.trim();
    if link.is_empty() || link.chars().any(char::is_control) || depth > 2 {
        return None;
    }
    let lower = link.to_ascii_lowercase();
    if lower.starts_with("zenwork://") {
        let rest = &link[10..];
        let (before, fragment) = rest.split_once('#').unwrap_or((rest, ""));
        let (host_path, query) = before.split_once('?').unwrap_or((before, ""));
        let (host, path) = host_path.split_once('/').unwrap_or((host_path, ""));
        if !path.trim_matches('/').is_empty() {
            return None;
        }
        let ps = params(query);
        return match host.to_ascii_lowercase().as_str() {
            "connect" => {
                if let Some(payload) = param(&ps, &["invite"]) {
                    return Some(Endpoint::Invite { payload: payload.to_string() });
                }
                let inner = param(&ps, &["url", "link", "joinUrl"])?;
                from_scan_depth(inner, depth + 1)
            }
            "direct" => route_from(&params(fragment)).map(Endpoint::Routed),
            "invite" => {
                let payload = param(&ps, &["code", "payload"]).map(str::to_string).or_else(|| {
                    Some(percent_decode(fragment.trim())).filter(|f| !f.is_empty())
                })?;
                Some(Endpoint::Invite { payload })
            }
            _ => None,
        };
    }
    for scheme in ["https://", "http://"] {
        if lower.starts_with(scheme) && has_host(link, scheme.len()) {
            let (join, fragment) = link.split_once('#').unwrap_or((link, ""));
            let direct = route_from(&params(fragment));
            let join_url = if direct.is_some() { join } else { link };
            return Some(Endpoint::Pairing { join_url: join_url.to_string(), direct });
        }
    }
    for scheme in ["wss://", "ws://"] {
        if lower.starts_with(scheme) && has_host(link, scheme.len()) {
            let (base, query) = link.split_once('?').unwrap_or((link, ""));
            let ps = params(query);
            let token = param(&ps, &["token"]).map(str::to_string);
            let rest: Vec<String> = query
                .split('&')
                .filter(|p| !p.is_empty() && !p.starts_with("token="))
                .map(str::to_string)
                .collect();
            let url = if rest.is_empty() { base.to_string() } else { format!("{}?{}", base, rest.join("&")) };
            return Some(Endpoint::Direct { url, token });
        }
    }
    None
}

// ---- JSON, as the host store keeps an endpoint ----

fn quote(s: &str) -> String {
    let mut o = String::from("\"");
    for c in s.chars() {
        match c {
            '"' => o.push_str("\\\""),
            '\\' => o.push_str("\\\\"),
            '\n' => o.push_str("\\n"),
            '\r' => o.push_str("\\r"),
            '\t' => o.push_str("\\t"),
            c if (c as u32) < 0x20 => o.push_str(&format!("\\u{:04x}", c as u32)),
            c => o.push(c),
        }
    }
    o.push('"');
    o
}

fn opt_quote(s: &Option<String>) -> String {
    s.as_deref().map(quote).unwrap_or_else(|| "null".into())
}

fn route_json(r: &Route) -> String {
    let c: Vec<String> = r.candidates.iter().map(|s| quote(s)).collect();
    format!(
        "{{\"deviceId\":{},\"credential\":{},\"fingerprint\":{},\"candidates\":[{}]}}",
        quote(&r.device_id),
        quote(&r.credential),
        quote(&r.fingerprint),
        c.join(",")
    )
}

pub fn to_json(e: &Endpoint) -> String {
    match e {
        Endpoint::Pairing { join_url, direct } => format!(
            "{{\"kind\":\"pairing\",\"joinUrl\":{},\"direct\":{}}}",
            quote(join_url),
            direct.as_ref().map(route_json).unwrap_or_else(|| "null".into())
        ),
        Endpoint::Direct { url, token } => {
            format!("{{\"kind\":\"direct\",\"url\":{},\"token\":{}}}", quote(url), opt_quote(token))
        }
        Endpoint::Invite { payload } => format!("{{\"kind\":\"invite\",\"payload\":{}}}", quote(payload)),
        Endpoint::Routed(r) => format!("{{\"kind\":\"routed\",\"route\":{}}}", route_json(r)),
    }
}

#[allow(dead_code)]
enum Json {
    Null,
    Bool(bool),
    Num(f64),
    Str(String),
    Arr(Vec<Json>),
    Obj(Vec<(String, Json)>),
}

/// A small JSON reader, enough for what `to_json` writes (and hand-written variations of it).
struct P<'a>(std::iter::Peekable<std::str::Chars<'a>>);

impl P<'_> {
    fn skip(&mut self) -> Option<char> {
        while self.0.peek().is_some_and(|c| c.is_whitespace()) {
            self.0.next();
        }
        self.0.peek().copied()
    }
    fn expect(&mut self, c: char) -> Result<(), String> {
        if self.skip() != Some(c) {
            return Err(format!("expected '{}'", c));
        }
        self.0.next();
        Ok(())
    }
    /// The items of an object or array, after its opening bracket.
    fn list<T>(&mut self, close: char, mut item: impl FnMut(&mut Self) -> Result<T, String>) -> Result<Vec<T>, String> {
        self.0.next();
        let mut out = Vec::new();
        if self.skip() == Some(close) {
            self.0.next();
            return Ok(out);
        }
        loop {
            out.push(item(self)?);
            match self.skip() {
                Some(',') => self.0.next(),
                Some(c) if c == close => {
                    self.0.next();
                    return Ok(out);
                }
                _ => return Err(format!("expected ',' or '{}'", close)),
            };
        }
    }
    fn string(&mut self) -> Result<String, String> {
        self.expect('"')?;
        let mut out = String::new();
        loop {
            match self.0.next().ok_or("unterminated string")? {
                '"' => return Ok(out),
                '\\' => out.push(match self.0.next().ok_or("unterminated escape")? {
                    'n' => '\n',
                    't' => '\t',
                    'r' => '\r',
                    'b' => '\u{8}',
                    'f' => '\u{c}',
                    'u' => {
                        let hex: String = (0..4).filter_map(|_| self.0.next()).collect();
                        u32::from_str_radix(&hex, 16).ok().and_then(char::from_u32).ok_or("bad \\u escape")?
                    }
                    c => c,
                }),
                c => out.push(c),
            }
        }
    }
    fn value(&mut self) -> Result<Json, String> {
        match self.skip().ok_or("unexpected end of JSON")? {
            '{' => Ok(Json::Obj(self.list('}', |p| {
                let key = p.string()?;
                p.expect(':')?;
                Ok((key, p.value()?))
            })?)),
            '[' => Ok(Json::Arr(self.list(']', Self::value)?)),
            '"' => Ok(Json::Str(self.string()?)),
            _ => {
                let mut word = String::new();
                while let Some(c) = self.0.peek().copied().filter(|c| !",]}:".contains(*c) && !c.is_whitespace()) {
                    word.push(c);
                    self.0.next();
                }
                match word.as_str() {
                    "null" => Ok(Json::Null),
                    "true" => Ok(Json::Bool(true)),
                    "false" => Ok(Json::Bool(false)),
                    w => w.parse().map(Json::Num).map_err(|_| format!("unexpected '{}'", w)),
                }
            }
        }
    }
}

fn parse_json(text: &str) -> Result<Json, String> {
    let mut p = P(text.chars().peekable());
    let v = p.value()?;
    match p.skip() {
        None => Ok(v),
        Some(c) => Err(format!("unexpected '{}' after the value", c)),
    }
}

impl Json {
    fn get(&self, key: &str) -> Option<&Json> {
        match self {
            Json::Obj(f) => f.iter().find(|(k, _)| k == key).map(|(_, v)| v),
            _ => None,
        }
    }
    fn str(&self, key: &str) -> Result<String, String> {
        match self.get(key) {
            Some(Json::Str(s)) => Ok(s.clone()),
            _ => Err(format!("\"{}\" is missing or not a string", key)),
        }
    }
    fn opt_str(&self, key: &str) -> Result<Option<String>, String> {
        match self.get(key) {
            None | Some(Json::Null) => Ok(None),
            Some(Json::Str(s)) => Ok(Some(s.clone())),
            _ => Err(format!("\"{}\" is not a string", key)),
        }
    }
    fn route(&self) -> Result<Route, String> {
        let candidates = match self.get("candidates") {
            None | Some(Json::Null) => Vec::new(),
            Some(Json::Arr(items)) => items
                .iter()
                .map(|i| match i {
                    Json::Str(s) => Ok(s.clone()),
                    _ => Err("a candidate is not a string".to_string()),
                })
                .collect::<Result<_, _>>()?,
            _ => return Err("\"candidates\" is not a list".into()),
        };
        Ok(Route {
            device_id: self.str("deviceId")?,
            credential: self.str("credential")?,
            fingerprint: self.str("fingerprint")?,
            candidates,
        })
    }
}

pub fn from_json(text: &str) -> Result<Endpoint, String> {
    let j = parse_json(text)?;
    Ok(match j.str("kind")?.as_str() {
        "pairing" => Endpoint::Pairing {
            join_url: j.str("joinUrl")?,
            direct: match j.get("direct") {
                None | Some(Json::Null) => None,
                Some(r) => Some(r.route()?),
            },
        },
        "direct" => Endpoint::Direct { url: j.str("url")?, token: j.opt_str("token")? },
        "invite" => Endpoint::Invite { payload: j.str("payload")? },
        "routed" => Endpoint::Routed(j.get("route").ok_or("\"route\" is missing")?.route()?),
        k => return Err(format!("unknown endpoint kind \"{}\"", k)),
    })
}

/// One key for the checkouts of one project, whatever each computer calls the folder:
/// case, surrounding blanks, a `.git` ending and the separators (blank, `_`, `-`) don't count.
pub fn project_group_key(name: &str) -> String {
    let lower = name.trim().to_lowercase();
    let base = lower.strip_suffix(".git").unwrap_or(&lower);
    let words: Vec<&str> = base.split(|c: char| c.is_whitespace() || c == '_' || c == '-').filter(|w| !w.is_empty()).collect();
    words.join("-")
}

pub struct HostLoad {
    pub host_id: String,
    pub online: bool,
    pub running: u32,
    pub waiting: u32,
}

pub fn read_loads(r: &mut R) -> Res<Vec<HostLoad>> {
    r.seq(|r| Ok(HostLoad { host_id: r.str()?, online: r.bool()?, running: r.u32()?, waiting: r.u32()? }))
}

/// The online host with the fewest running tasks, then the fewest waiting for an answer; the
/// first listed wins a tie. None when no host is online.
pub fn recommend_host(loads: &[HostLoad]) -> Option<String> {
    loads
        .iter()
        .enumerate()
        .filter(|(_, l)| l.online)
        .min_by_key(|(i, l)| (l.running, l.waiting, *i))
        .map(|(_, l)| l.host_id.clone())
}

#[cfg(test)]
mod tests {
    use super::*;

    #[test]
    fn links_and_json_round_trip() {
        let links = [
            "zenwork://connect?url=https%3A%2F%2Fpair.example%2Fj%2Fab",
            "https://pair.example/j/ab#device=d1&fingerprint=fp1&candidate=10.0.0.2:7420",
            "ws://10.0.0.2:7420/ws?token=t1",
            "zenwork://direct#d=d1&fp=fp1&a=10.0.0.2:7420,[fe80::1]:7420",
            "zenwork://connect?invite=INV-1",
        ];
        for l in links {
            let e = from_scan(l).unwrap_or_else(|| panic!("{}", l));
            assert_eq!(from_json(&to_json(&e)).unwrap(), e);
        }
        assert_eq!(from_scan("hello"), None);
        assert_eq!(from_scan("zenwork://task/1"), None);
    }
}
