//! Stand-in for the app's native core, not the real thing: the C ABI that the uniffi Kotlin
//! bindings (UniffiLib, IntegrityCheckingUniffiLib) bind through JNA. Buffers, call status,
//! client handles, futures that are ready when made, the MobileListener vtable, the contract
//! version and the checksums; every method hands over to `client`.

use crate::client::{self, Client};
use crate::endpoint::{self, Endpoint};
use crate::wire::{Fail, Res, R, W};
use std::collections::HashMap;
use std::ffi::c_void;
use std::panic::{catch_unwind, AssertUnwindSafe};
use std::sync::atomic::{AtomicU64, Ordering};
use std::sync::{Arc, LazyLock, Mutex, MutexGuard};

#[repr(C)]
pub struct RustBuffer {
    pub capacity: i64,
    pub len: i64,
    pub data: *mut u8,
}

impl RustBuffer {
    pub fn from_vec(v: Vec<u8>) -> RustBuffer {
        let mut v = std::mem::ManuallyDrop::new(v);
        if v.capacity() == 0 {
            v.reserve(1);
        }
        RustBuffer { capacity: v.capacity() as i64, len: v.len() as i64, data: v.as_mut_ptr() }
    }
    pub fn empty() -> RustBuffer {
        RustBuffer { capacity: 0, len: 0, data: std::ptr::null_mut() }
    }
    /// Takes the buffer back; it must have come from `from_vec` (or be empty).
    pub fn into_vec(self) -> Vec<u8> {
        if self.data.is_null() {
            return Vec::new();
        }
        unsafe { Vec::from_raw_parts(self.data, self.len as usize, self.capacity as usize) }
    }
}

#[repr(C)]
pub struct ForeignBytes {
    pub len: i32,
    pub data: *const u8,
}

#[repr(C)]
pub struct CallStatus {
    pub code: i8,
    pub error_buf: RustBuffer,
}

fn lock<T>(m: &Mutex<T>) -> MutexGuard<'_, T> {
    m.lock().unwrap_or_else(|e| e.into_inner())
}

fn set_fail(st: *mut CallStatus, f: Fail) {
    if st.is_null() {
        return;
    }
    let (code, bytes) = match f {
        Fail::Core(tag, message) => (1, W::new().i32(tag).str(&message).done()),
        Fail::Panic(message) => (2, message.into_bytes()),
    };
    unsafe {
        (*st).code = code;
        (*st).error_buf = RustBuffer::from_vec(bytes);
    }
}

fn guard<T>(f: impl FnOnce() -> Result<T, Fail>) -> Result<T, Fail> {
    catch_unwind(AssertUnwindSafe(f)).unwrap_or_else(|p| {
        let m = p.downcast_ref::<String>().cloned().or_else(|| p.downcast_ref::<&str>().map(|s| s.to_string()));
        Err(Fail::Panic(m.unwrap_or_else(|| "panic in the core stand-in".into())))
    })
}

fn sync<T>(st: *mut CallStatus, default: T, f: impl FnOnce() -> Result<T, Fail>) -> T {
    guard(f).unwrap_or_else(|e| {
        set_fail(st, e);
        default
    })
}

fn string(b: RustBuffer) -> String {
    String::from_utf8_lossy(&b.into_vec()).into_owned()
}

fn decode<T>(b: RustBuffer, f: impl FnOnce(&mut R) -> Res<T>) -> Result<T, Fail> {
    let v = b.into_vec();
    R::all(&v, f).map_err(Fail::Panic)
}

// ---- buffers ----

#[no_mangle]
pub extern "C" fn ffi_zenwork_mobile_core_rustbuffer_alloc(size: i64, _st: *mut CallStatus) -> RustBuffer {
    RustBuffer::from_vec(vec![0; size.max(0) as usize])
}

#[no_mangle]
pub extern "C" fn ffi_zenwork_mobile_core_rustbuffer_from_bytes(b: ForeignBytes, _st: *mut CallStatus) -> RustBuffer {
    let v = if b.data.is_null() || b.len <= 0 {
        Vec::new()
    } else {
        unsafe { std::slice::from_raw_parts(b.data, b.len as usize) }.to_vec()
    };
    RustBuffer::from_vec(v)
}

#[no_mangle]
pub extern "C" fn ffi_zenwork_mobile_core_rustbuffer_free(b: RustBuffer, _st: *mut CallStatus) {
    drop(b.into_vec());
}

#[no_mangle]
pub extern "C" fn ffi_zenwork_mobile_core_rustbuffer_reserve(b: RustBuffer, additional: i64, _st: *mut CallStatus) -> RustBuffer {
    let mut v = b.into_vec();
    v.reserve(additional.max(0) as usize);
    RustBuffer::from_vec(v)
}

// ---- contract version and checksums ----

#[no_mangle]
pub extern "C" fn ffi_zenwork_mobile_core_uniffi_contract_version() -> i32 {
    30
}

macro_rules! checksums {
    ($($name:ident = $value:expr,)*) => {$(
        #[no_mangle]
        pub extern "C" fn $name() -> i32 {
            $value
        }
    )*};
}

checksums! {
    uniffi_zenwork_mobile_core_checksum_constructor_mobileclient_new = 53910,
    uniffi_zenwork_mobile_core_checksum_func_endpoint_from_json = 41912,
    uniffi_zenwork_mobile_core_checksum_func_endpoint_from_scan = 7380,
    uniffi_zenwork_mobile_core_checksum_func_endpoint_to_json = 56152,
    uniffi_zenwork_mobile_core_checksum_func_project_group_key = 30115,
    uniffi_zenwork_mobile_core_checksum_func_recommend_host = 10589,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_archive_task = 30278,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_archived_tasks = 38691,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_close_conversation = 42501,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_close_terminal = 57535,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_computer_load = 52822,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_connect = 38981,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_create_task = 55537,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_create_terminal = 41177,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_delete_task = 2213,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_disconnect = 22993,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_download_file = 27885,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_end_terminal = 61830,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_file_changes = 9432,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_head_models = 60910,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_home_directory = 2915,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_directory = 28160,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_models = 43925,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_terminals = 10970,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_load_older = 63135,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_network_changed = 21723,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_new_task_options = 56991,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_open_conversation = 32088,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_open_terminal = 45294,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_peek_task = 55928,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_project_folders = 28718,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_read_file = 29120,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_read_text_file = 51774,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_register_push = 60907,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_resize_terminal = 56112,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_resolve_interaction = 60815,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_resolve_interaction_for = 49055,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_restore_push = 3743,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_send_images_to_terminal = 29752,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_send_text = 28500,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_send_text_with_images = 39741,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_head_model = 25185,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_push_preferences = 59085,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_terminal_note = 31058,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_terminal_view = 23291,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_stop = 4076,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_switch_mode = 627,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_switch_model = 25504,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_tasks = 4569,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_terminal_create_allowed = 39207,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_terminal_input = 32276,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_transfer_progress = 9724,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_unarchive_task = 18104,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_unregister_push = 59452,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_upload_file = 30839,
    uniffi_zenwork_mobile_core_checksum_method_mobileclient_workspaces = 55919,
    uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_claude_conversation = 25039,
    uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_connection = 4216,
    uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_conversation = 20604,
    uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_endpoint = 14936,
    uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_link_stats = 12995,
    uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_tasks = 38331,
    uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_terminal = 55862,
    uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_workspaces = 20651,
}

// ---- the listener's vtable ----

type Method = extern "C" fn(u64, RustBuffer, *mut c_void, *mut CallStatus);

/// UniffiVTableCallbackInterfaceMobileListener: free, clone, then the eight methods in order.
#[repr(C)]
#[derive(Clone, Copy)]
pub struct VTable {
    free: Option<extern "C" fn(u64)>,
    clone: Option<extern "C" fn(u64) -> u64>,
    methods: [Option<Method>; 8],
}

static VTABLE: Mutex<Option<VTable>> = Mutex::new(None);

pub const ON_CONNECTION: usize = 0;
pub const ON_TASKS: usize = 1;
pub const ON_WORKSPACES: usize = 2;
pub const ON_CONVERSATION: usize = 3;
pub const ON_ENDPOINT: usize = 4;
pub const ON_TERMINAL: usize = 5;
pub const ON_LINK_STATS: usize = 6;
pub const ON_CLAUDE_CONVERSATION: usize = 7;

/// JNA passes the (non-ByValue) structure as a pointer, as uniffi's C signature has it.
#[no_mangle]
pub extern "C" fn uniffi_zenwork_mobile_core_fn_init_callback_vtable_mobilelistener(vtable: *const VTable) {
    if !vtable.is_null() {
        *lock(&VTABLE) = Some(unsafe { *vtable });
    }
}

/// Calls one listener method on the calling thread; no lock of the stand-in is held meanwhile.
pub fn emit(listener: u64, slot: usize, bytes: Vec<u8>) {
    let Some(method) = lock(&VTABLE).and_then(|v| v.methods[slot]) else { return };
    let mut status = CallStatus { code: 0, error_buf: RustBuffer::empty() };
    let mut out = 0u64;
    method(listener, RustBuffer::from_vec(bytes), &mut out as *mut u64 as *mut c_void, &mut status);
    if status.code != 0 {
        let message = string(status.error_buf);
        eprintln!("zenwork core stand-in: listener method {} failed: {}", slot, message.lines().next().unwrap_or(""));
    }
}

pub fn free_listener(listener: u64) {
    if let Some(free) = lock(&VTABLE).and_then(|v| v.free) {
        free(listener);
    }
}

// ---- client handles ----

static CLIENTS: LazyLock<Mutex<HashMap<u64, Arc<Client>>>> = LazyLock::new(Default::default);
static NEXT: AtomicU64 = AtomicU64::new(1);

fn add_client(c: Arc<Client>) -> i64 {
    let h = NEXT.fetch_add(1, Ordering::Relaxed);
    lock(&CLIENTS).insert(h, c);
    h as i64
}

/// A method's handle is a clone the Kotlin side made for this call: the call uses it up.
fn take_client(h: i64) -> Result<Arc<Client>, Fail> {
    let c = lock(&CLIENTS).remove(&(h as u64));
    c.ok_or_else(|| Fail::Panic(format!("no MobileClient with handle {}", h)))
}

#[no_mangle]
pub extern "C" fn uniffi_zenwork_mobile_core_fn_clone_mobileclient(h: i64, st: *mut CallStatus) -> i64 {
    sync(st, 0, || {
        let c = lock(&CLIENTS).get(&(h as u64)).cloned();
        Ok(add_client(c.ok_or_else(|| Fail::Panic(format!("no MobileClient with handle {}", h)))?))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_zenwork_mobile_core_fn_free_mobileclient(h: i64, st: *mut CallStatus) {
    sync(st, (), || take_client(h).map(drop))
}

#[no_mangle]
pub extern "C" fn uniffi_zenwork_mobile_core_fn_constructor_mobileclient_new(
    listener: i64,
    client_id: RustBuffer,
    app_version: RustBuffer,
    device_name: RustBuffer,
    st: *mut CallStatus,
) -> i64 {
    let (id, _version, device) = (string(client_id), string(app_version), string(device_name));
    sync(st, 0, || Ok(add_client(Client::new(listener as u64, id, device))))
}

// ---- futures: the value is made when the method is called, so a poll is always READY ----

pub enum Val {
    Void,
    Bool(bool),
    U64(u64),
    Buf(Vec<u8>),
}

static FUTURES: LazyLock<Mutex<HashMap<u64, Result<Val, Fail>>>> = LazyLock::new(Default::default);

fn future(h: i64, f: impl FnOnce(&Client) -> Result<Val, Fail>) -> i64 {
    let result = guard(|| f(&*take_client(h)?));
    let id = NEXT.fetch_add(1, Ordering::Relaxed);
    lock(&FUTURES).insert(id, result);
    id as i64
}

fn number(v: Val) -> i64 {
    match v {
        Val::Bool(b) => b as i64,
        Val::U64(n) => n as i64,
        _ => 0,
    }
}

macro_rules! futures {
    ($($poll:ident $cancel:ident $free:ident $complete:ident -> $t:ty = $conv:expr;)*) => {$(
        #[no_mangle]
        pub extern "C" fn $poll(_h: i64, callback: extern "C" fn(i64, i8), data: i64) {
            callback(data, 0);
        }
        #[no_mangle]
        pub extern "C" fn $cancel(_h: i64) {}
        #[no_mangle]
        pub extern "C" fn $free(h: i64) {
            lock(&FUTURES).remove(&(h as u64));
        }
        #[no_mangle]
        pub extern "C" fn $complete(h: i64, st: *mut CallStatus) -> $t {
            let conv: fn(Val) -> $t = $conv;
            let taken = lock(&FUTURES).insert(h as u64, Err(Fail::Panic("future completed twice".into())));
            match taken {
                Some(Ok(v)) => conv(v),
                Some(Err(e)) => {
                    set_fail(st, e);
                    conv(Val::Void)
                }
                None => {
                    lock(&FUTURES).remove(&(h as u64));
                    set_fail(st, Fail::Panic(format!("no future {}", h)));
                    conv(Val::Void)
                }
            }
        }
    )*};
}

futures! {
    ffi_zenwork_mobile_core_rust_future_poll_u8 ffi_zenwork_mobile_core_rust_future_cancel_u8 ffi_zenwork_mobile_core_rust_future_free_u8 ffi_zenwork_mobile_core_rust_future_complete_u8 -> u8 = |v| number(v) as u8;
    ffi_zenwork_mobile_core_rust_future_poll_i8 ffi_zenwork_mobile_core_rust_future_cancel_i8 ffi_zenwork_mobile_core_rust_future_free_i8 ffi_zenwork_mobile_core_rust_future_complete_i8 -> i8 = |v| number(v) as i8;
    ffi_zenwork_mobile_core_rust_future_poll_u16 ffi_zenwork_mobile_core_rust_future_cancel_u16 ffi_zenwork_mobile_core_rust_future_free_u16 ffi_zenwork_mobile_core_rust_future_complete_u16 -> u16 = |v| number(v) as u16;
    ffi_zenwork_mobile_core_rust_future_poll_i16 ffi_zenwork_mobile_core_rust_future_cancel_i16 ffi_zenwork_mobile_core_rust_future_free_i16 ffi_zenwork_mobile_core_rust_future_complete_i16 -> i16 = |v| number(v) as i16;
    ffi_zenwork_mobile_core_rust_future_poll_u32 ffi_zenwork_mobile_core_rust_future_cancel_u32 ffi_zenwork_mobile_core_rust_future_free_u32 ffi_zenwork_mobile_core_rust_future_complete_u32 -> i32 = |v| number(v) as i32;
    ffi_zenwork_mobile_core_rust_future_poll_i32 ffi_zenwork_mobile_core_rust_future_cancel_i32 ffi_zenwork_mobile_core_rust_future_free_i32 ffi_zenwork_mobile_core_rust_future_complete_i32 -> i32 = |v| number(v) as i32;
    ffi_zenwork_mobile_core_rust_future_poll_u64 ffi_zenwork_mobile_core_rust_future_cancel_u64 ffi_zenwork_mobile_core_rust_future_free_u64 ffi_zenwork_mobile_core_rust_future_complete_u64 -> i64 = number;
    ffi_zenwork_mobile_core_rust_future_poll_i64 ffi_zenwork_mobile_core_rust_future_cancel_i64 ffi_zenwork_mobile_core_rust_future_free_i64 ffi_zenwork_mobile_core_rust_future_complete_i64 -> i64 = number;
    ffi_zenwork_mobile_core_rust_future_poll_f32 ffi_zenwork_mobile_core_rust_future_cancel_f32 ffi_zenwork_mobile_core_rust_future_free_f32 ffi_zenwork_mobile_core_rust_future_complete_f32 -> f32 = |v| number(v) as f32;
    ffi_zenwork_mobile_core_rust_future_poll_f64 ffi_zenwork_mobile_core_rust_future_cancel_f64 ffi_zenwork_mobile_core_rust_future_free_f64 ffi_zenwork_mobile_core_rust_future_complete_f64 -> f64 = |v| number(v) as f64;
    ffi_zenwork_mobile_core_rust_future_poll_rust_buffer ffi_zenwork_mobile_core_rust_future_cancel_rust_buffer ffi_zenwork_mobile_core_rust_future_free_rust_buffer ffi_zenwork_mobile_core_rust_future_complete_rust_buffer -> RustBuffer = |v| match v {
        Val::Buf(b) => RustBuffer::from_vec(b),
        _ => RustBuffer::from_vec(Vec::new()),
    };
    ffi_zenwork_mobile_core_rust_future_poll_void ffi_zenwork_mobile_core_rust_future_cancel_void ffi_zenwork_mobile_core_rust_future_free_void ffi_zenwork_mobile_core_rust_future_complete_void -> () = |_| ();
}

// ---- free functions ----

#[no_mangle]
pub extern "C" fn uniffi_zenwork_mobile_core_fn_func_endpoint_from_scan(text: RustBuffer, st: *mut CallStatus) -> RustBuffer {
    let text = string(text);
    sync(st, RustBuffer::empty(), || {
        let e = endpoint::from_scan(&text);
        Ok(RustBuffer::from_vec(W::new().opt(e.as_ref(), |w, e| e.write(w)).done()))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_zenwork_mobile_core_fn_func_endpoint_from_json(json: RustBuffer, st: *mut CallStatus) -> RustBuffer {
    let json = string(json);
    sync(st, RustBuffer::empty(), || {
        let e = endpoint::from_json(&json).map_err(|m| Fail::Core(crate::wire::INVALID_PAIRING, m))?;
        let mut w = W::new();
        e.write(&mut w);
        Ok(RustBuffer::from_vec(w.done()))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_zenwork_mobile_core_fn_func_endpoint_to_json(e: RustBuffer, st: *mut CallStatus) -> RustBuffer {
    sync(st, RustBuffer::empty(), || {
        let e = decode(e, Endpoint::read)?;
        Ok(RustBuffer::from_vec(endpoint::to_json(&e).into_bytes()))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_zenwork_mobile_core_fn_func_project_group_key(name: RustBuffer, st: *mut CallStatus) -> RustBuffer {
    let name = string(name);
    sync(st, RustBuffer::empty(), || Ok(RustBuffer::from_vec(endpoint::project_group_key(&name).into_bytes())))
}

#[no_mangle]
pub extern "C" fn uniffi_zenwork_mobile_core_fn_func_recommend_host(loads: RustBuffer, st: *mut CallStatus) -> RustBuffer {
    sync(st, RustBuffer::empty(), || {
        let loads = decode(loads, endpoint::read_loads)?;
        Ok(RustBuffer::from_vec(W::new().opt_str(endpoint::recommend_host(&loads).as_deref()).done()))
    })
}

// ---- MobileClient methods ----

/// A method that returns at once (with uniffi_out_err), giving a buffer.
fn sync_buf(h: i64, st: *mut CallStatus, f: impl FnOnce(&Client) -> Result<Vec<u8>, Fail>) -> RustBuffer {
    sync(st, RustBuffer::empty(), || Ok(RustBuffer::from_vec(f(&*take_client(h)?)?)))
}

fn sync_unit(h: i64, st: *mut CallStatus, f: impl FnOnce(&Client) -> Result<(), Fail>) {
    sync(st, (), || f(&*take_client(h)?))
}

fn buf(r: Result<Vec<u8>, Fail>) -> Result<Val, Fail> {
    r.map(Val::Buf)
}

fn void(r: Result<(), Fail>) -> Result<Val, Fail> {
    r.map(|_| Val::Void)
}

macro_rules! method {
    ($name:ident($($arg:ident),*) sync_buf $body:expr) => {
        #[no_mangle]
        pub extern "C" fn $name(ptr: i64, $($arg: RustBuffer,)* st: *mut CallStatus) -> RustBuffer {
            $(let $arg = $arg.into_vec();)*
            sync_buf(ptr, st, |c| $body(c, $(&$arg),*))
        }
    };
    ($name:ident($($arg:ident),*) sync_unit $body:expr) => {
        #[no_mangle]
        pub extern "C" fn $name(ptr: i64, $($arg: RustBuffer,)* st: *mut CallStatus) {
            $(let $arg = $arg.into_vec();)*
            sync_unit(ptr, st, |c| $body(c, $(&$arg),*))
        }
    };
    ($name:ident($($arg:ident),*) async $body:expr) => {
        #[no_mangle]
        pub extern "C" fn $name(ptr: i64, $($arg: RustBuffer,)*) -> i64 {
            $(let $arg = $arg.into_vec();)*
            future(ptr, |c| $body(c, $(&$arg),*))
        }
    };
}

fn s(b: &[u8]) -> String {
    String::from_utf8_lossy(b).into_owned()
}

fn rd<T>(b: &[u8], f: impl FnOnce(&mut R) -> Res<T>) -> Result<T, Fail> {
    R::all(b, f).map_err(Fail::Panic)
}

use client::read as cr;

method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_archived_tasks() sync_buf |c: &Client| Ok(c.tasks(true)));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_tasks() sync_buf |c: &Client| Ok(c.tasks(false)));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_workspaces() sync_buf |c: &Client| Ok(c.workspaces()));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_transfer_progress() sync_buf |c: &Client| Ok(c.transfer_progress()));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_close_conversation() sync_unit |c: &Client| Ok(c.close_conversation()));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_close_terminal() sync_unit |c: &Client| Ok(c.close_terminal()));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_disconnect() sync_unit |c: &Client| Ok(c.disconnect()));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_network_changed() sync_unit |c: &Client| Ok(c.network_changed()));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_connect(endpoint) sync_unit
    |c: &Client, e: &Vec<u8>| Ok(c.connect(rd(e, Endpoint::read)?)));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_open_conversation(address) sync_unit
    |c: &Client, a: &Vec<u8>| Ok(c.open_conversation(&rd(a, cr::address)?)));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_open_terminal(id) sync_unit |c: &Client, id: &Vec<u8>| Ok(c.open_terminal(&s(id))));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_restore_push(registration) sync_unit
    |c: &Client, r: &Vec<u8>| Ok(c.restore_push(rd(r, |r| r.opt(cr::push_reg))?)));

#[no_mangle]
pub extern "C" fn uniffi_zenwork_mobile_core_fn_method_mobileclient_set_terminal_view(
    ptr: i64,
    mode: RustBuffer,
    view_cols: i32,
    view_rows: i32,
    st: *mut CallStatus,
) {
    let mode = mode.into_vec();
    sync_unit(ptr, st, |c| Ok(c.set_terminal_view(rd(&mode, |r| r.i32())?, view_cols as u32, view_rows as u32)))
}

method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_archive_task(address) async
    |c: &Client, a: &Vec<u8>| void(c.set_archived(&rd(a, cr::address)?, true)));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_unarchive_task(address) async
    |c: &Client, a: &Vec<u8>| void(c.set_archived(&rd(a, cr::address)?, false)));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_delete_task(address) async
    |c: &Client, a: &Vec<u8>| void(c.delete_task(&rd(a, cr::address)?)));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_peek_task(address) async
    |c: &Client, a: &Vec<u8>| buf(c.peek_task(&rd(a, cr::address)?)));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_computer_load() async |c: &Client| buf(c.computer_load()));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_create_task(workspace, text, config) async
    |c: &Client, w: &Vec<u8>, t: &Vec<u8>, cfg: &Vec<u8>| buf(c.create_task(&rd(w, cr::workspace)?, &s(t), &rd(cfg, cr::task_config)?)));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_create_terminal(request) async
    |c: &Client, r: &Vec<u8>| buf(c.create_terminal(rd(r, cr::new_terminal)?)));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_end_terminal(id) async |c: &Client, id: &Vec<u8>| void(c.end_terminal(&s(id))));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_download_file(remote_path, local_path) async
    |c: &Client, r: &Vec<u8>, l: &Vec<u8>| c.download_file(&s(r), &s(l)).map(Val::U64));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_upload_file(directory, name, local_path) async
    |c: &Client, d: &Vec<u8>, n: &Vec<u8>, l: &Vec<u8>| buf(c.upload_file(&s(d), &s(n), &s(l))));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_file_changes(turn_id) async |c: &Client, t: &Vec<u8>| buf(c.file_changes(&s(t))));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_head_models() async |c: &Client| buf(c.head_models()));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_list_models() async |c: &Client| buf(c.list_models()));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_list_terminals() async |c: &Client| buf(c.list_terminals()));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_home_directory() async |c: &Client| buf(c.home_directory()));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_project_folders() async |c: &Client| buf(c.project_folders()));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_load_older() async |c: &Client| c.load_older().map(Val::Bool));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_new_task_options(workspace) async
    |c: &Client, w: &Vec<u8>| buf(c.new_task_options(&rd(w, cr::workspace)?)));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_read_file(path) async |c: &Client, p: &Vec<u8>| buf(c.read_file(&s(p))));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_read_text_file(path) async |c: &Client, p: &Vec<u8>| buf(c.read_text_file(&s(p))));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_register_push(platform, token, environment, bundle_id) async
    |c: &Client, p: &Vec<u8>, t: &Vec<u8>, e: &Vec<u8>, b: &Vec<u8>| buf(c.register_push(&s(p), &s(t), &s(e), &s(b))));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_set_push_preferences(prefs) async
    |c: &Client, p: &Vec<u8>| buf(c.set_push_preferences(rd(p, cr::push_prefs)?)));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_unregister_push() async |c: &Client| void(c.unregister_push()));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_resolve_interaction(interaction_id, option_id, free_text) async
    |c: &Client, i: &Vec<u8>, o: &Vec<u8>, f: &Vec<u8>| buf(c.resolve(None, &s(i), rd(o, |r| r.opt_str())?, rd(f, |r| r.opt_str())?)));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_resolve_interaction_for(address, interaction_id, option_id, free_text) async
    |c: &Client, a: &Vec<u8>, i: &Vec<u8>, o: &Vec<u8>, f: &Vec<u8>|
        buf(c.resolve(Some(rd(a, cr::address)?), &s(i), rd(o, |r| r.opt_str())?, rd(f, |r| r.opt_str())?)));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_send_images_to_terminal(images) async
    |c: &Client, i: &Vec<u8>| buf(c.send_images_to_terminal(rd(i, cr::images)?)));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_send_text(text) async |c: &Client, t: &Vec<u8>| buf(c.send_text(&s(t), Vec::new())));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_send_text_with_images(text, images) async
    |c: &Client, t: &Vec<u8>, i: &Vec<u8>| buf(c.send_text(&s(t), rd(i, cr::images)?)));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_set_head_model(model) async |c: &Client, m: &Vec<u8>| buf(c.set_head_model(&s(m))));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_set_terminal_note(id, note) async
    |c: &Client, i: &Vec<u8>, n: &Vec<u8>| void(c.set_terminal_note(&s(i), &s(n))));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_stop() async |c: &Client| buf(c.stop()));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_switch_mode(mode) async |c: &Client, m: &Vec<u8>| buf(c.switch_mode(&s(m))));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_switch_model(provider_id, model_id, thought) async
    |c: &Client, p: &Vec<u8>, m: &Vec<u8>, t: &Vec<u8>| buf(c.switch_model(&s(p), &s(m), &s(t))));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_terminal_create_allowed() async |c: &Client| c.terminal_create_allowed().map(Val::Bool));
method!(uniffi_zenwork_mobile_core_fn_method_mobileclient_terminal_input(input) async
    |c: &Client, i: &Vec<u8>| void(c.terminal_input(rd(i, cr::terminal_input)?)));

#[no_mangle]
pub extern "C" fn uniffi_zenwork_mobile_core_fn_method_mobileclient_list_directory(ptr: i64, path: RustBuffer, include_hidden: i8) -> i64 {
    let path = string(path);
    future(ptr, |c| buf(c.list_directory(&path, include_hidden != 0)))
}

#[no_mangle]
pub extern "C" fn uniffi_zenwork_mobile_core_fn_method_mobileclient_resize_terminal(ptr: i64, cols: i32, rows: i32) -> i64 {
    future(ptr, |c| void(c.resize_terminal(cols as u32, rows as u32)))
}
