//! Stand-in for the app's native core, not the real thing: the byte layout the uniffi Kotlin
//! converters read and write (big-endian; strings, byte arrays and sequences with an i32 length;
//! options and booleans as an i8; enums as an i32 tag from 1), and the errors of a call.

/// Why a call failed: a `CoreError` (tag 1..8, as FfiConverterTypeCoreError reads it) or a panic.
pub enum Fail {
    Core(i32, String),
    Panic(String),
}

pub const INVALID_PAIRING: i32 = 1;
pub const NOT_CONNECTED: i32 = 4;
pub const NO_CONVERSATION: i32 = 5;
pub const REMOTE: i32 = 7;

pub fn remote(message: impl Into<String>) -> Fail {
    Fail::Core(REMOTE, message.into())
}

impl From<String> for Fail {
    fn from(message: String) -> Fail {
        Fail::Panic(message)
    }
}

/// Serializes values the way the Kotlin `FfiConverter*.read` functions take them apart.
#[derive(Default)]
pub struct W(pub Vec<u8>);

macro_rules! numbers {
    ($($name:ident $opt:ident: $t:ty),*) => {$(
        pub fn $name(&mut self, v: $t) -> &mut W {
            self.0.extend_from_slice(&v.to_be_bytes());
            self
        }
        #[allow(dead_code)]
        pub fn $opt(&mut self, v: Option<$t>) -> &mut W {
            self.opt(v, |w, v| { w.$name(v); })
        }
    )*};
}

impl W {
    pub fn new() -> W {
        W(Vec::new())
    }
    numbers!(i8 opt_i8: i8, i32 opt_i32: i32, u32 opt_u32: u32, u64 opt_u64: u64, f32 opt_f32: f32, f64 opt_f64: f64);
    pub fn bool(&mut self, v: bool) -> &mut W {
        self.i8(v as i8)
    }
    pub fn opt_bool(&mut self, v: Option<bool>) -> &mut W {
        self.opt(v, |w, v| { w.bool(v); })
    }
    pub fn bytes(&mut self, b: &[u8]) -> &mut W {
        self.i32(b.len() as i32);
        self.0.extend_from_slice(b);
        self
    }
    pub fn str(&mut self, s: &str) -> &mut W {
        self.bytes(s.as_bytes())
    }
    pub fn opt<T>(&mut self, v: Option<T>, f: impl FnOnce(&mut W, T)) -> &mut W {
        match v {
            None => self.i8(0),
            Some(v) => {
                f(self.i8(1), v);
                self
            }
        }
    }
    pub fn opt_str(&mut self, v: Option<&str>) -> &mut W {
        self.opt(v, |w, s| { w.str(s); })
    }
    pub fn seq<T>(&mut self, items: &[T], mut f: impl FnMut(&mut W, &T)) -> &mut W {
        self.i32(items.len() as i32);
        items.iter().for_each(|item| f(self, item));
        self
    }
    pub fn strs(&mut self, items: &[String]) -> &mut W {
        self.seq(items, |w, s| { w.str(s); })
    }
    pub fn done(&mut self) -> Vec<u8> {
        std::mem::take(&mut self.0)
    }
}

/// Reads what the Kotlin `FfiConverter*.write` functions wrote.
pub struct R<'a> {
    b: &'a [u8],
    p: usize,
}

pub type Res<T> = Result<T, String>;

impl<'a> R<'a> {
    pub fn new(b: &'a [u8]) -> R<'a> {
        R { b, p: 0 }
    }
    fn take(&mut self, n: usize) -> Res<&'a [u8]> {
        if self.p + n > self.b.len() {
            return Err(format!("buffer too short: need {} bytes at {} of {}", n, self.p, self.b.len()));
        }
        let s = &self.b[self.p..self.p + n];
        self.p += n;
        Ok(s)
    }
    pub fn i8(&mut self) -> Res<i8> {
        Ok(self.take(1)?[0] as i8)
    }
    pub fn bool(&mut self) -> Res<bool> {
        Ok(self.i8()? != 0)
    }
    pub fn i32(&mut self) -> Res<i32> {
        Ok(i32::from_be_bytes(self.take(4)?.try_into().unwrap()))
    }
    pub fn u32(&mut self) -> Res<u32> {
        Ok(self.i32()? as u32)
    }
    pub fn str(&mut self) -> Res<String> {
        let n = self.i32()?;
        if n < 0 {
            return Err("negative length".into());
        }
        let b = self.take(n as usize)?;
        String::from_utf8(b.to_vec()).map_err(|e| e.to_string())
    }
    pub fn opt<T>(&mut self, f: impl FnOnce(&mut R<'a>) -> Res<T>) -> Res<Option<T>> {
        match self.i8()? {
            0 => Ok(None),
            1 => Ok(Some(f(self)?)),
            t => Err(format!("bad option tag {}", t)),
        }
    }
    pub fn opt_str(&mut self) -> Res<Option<String>> {
        self.opt(|r| r.str())
    }
    pub fn seq<T>(&mut self, mut f: impl FnMut(&mut R<'a>) -> Res<T>) -> Res<Vec<T>> {
        let n = self.i32()?;
        (0..n.max(0)).map(|_| f(self)).collect()
    }
    pub fn strs(&mut self) -> Res<Vec<String>> {
        self.seq(|r| r.str())
    }
    /// Reads one whole value from `b`; bytes left over are an error, as they are in Kotlin.
    pub fn all<T>(b: &'a [u8], f: impl FnOnce(&mut R<'a>) -> Res<T>) -> Res<T> {
        let mut r = R::new(b);
        let v = f(&mut r)?;
        if r.p != b.len() {
            return Err(format!("{} bytes left over", b.len() - r.p));
        }
        Ok(v)
    }
}
