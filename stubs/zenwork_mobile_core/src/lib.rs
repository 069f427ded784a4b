//! A stand-in for the app's native core (`zenwork_mobile_core`) and the paired computers; not the
//! real thing. It exports the symbols the uniffi Kotlin bindings bind, and plays the computers
//! in-process: their state comes from the plain file `ZENWORK_CORE_STATE` names, their
//! workspaces are real folders under `ZENWORK_CORE_ROOT`, and nothing leaves the machine.
//! Without a state file there is no computer to connect to; without a root, the folders go to
//! the system's temporary folder.

mod client;
mod endpoint;
mod ffi;
mod host;
mod views;
mod wire;
mod world;
