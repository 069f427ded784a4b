package uniffi.zenwork_mobile_core

/**
 * Reads a scanned or pasted pairing link; null when the text is no link the core understands.
 */
fun `endpointFromScan`(`text`: kotlin.String): Endpoint? {
    return FfiConverterOptionalTypeEndpoint.lift(uniffiRustCall() { _status ->
        UniffiLib.uniffi_zenwork_mobile_core_fn_func_endpoint_from_scan(FfiConverterString.lower(`text`), _status)
    })
}

@Throws(CoreException::class)
fun `endpointFromJson`(`json`: kotlin.String): Endpoint {
    return FfiConverterTypeEndpoint.lift(uniffiRustCallWithError(CoreException) { _status ->
        UniffiLib.uniffi_zenwork_mobile_core_fn_func_endpoint_from_json(FfiConverterString.lower(`json`), _status)
    })
}

fun `endpointToJson`(`endpoint`: Endpoint): kotlin.String {
    return FfiConverterString.lift(uniffiRustCall() { _status ->
        UniffiLib.uniffi_zenwork_mobile_core_fn_func_endpoint_to_json(FfiConverterTypeEndpoint.lower(`endpoint`), _status)
    })
}

/**
 * The key that groups checkouts of one project across computers.
 */
fun `projectGroupKey`(`projectName`: kotlin.String): kotlin.String {
    return FfiConverterString.lift(uniffiRustCall() { _status ->
        UniffiLib.uniffi_zenwork_mobile_core_fn_func_project_group_key(FfiConverterString.lower(`projectName`), _status)
    })
}

/**
 * The id of the computer best placed to take new work, or null when none is online.
 */
fun `recommendHost`(`loads`: List<HostLoad>): kotlin.String? {
    return FfiConverterOptionalString.lift(uniffiRustCall() { _status ->
        UniffiLib.uniffi_zenwork_mobile_core_fn_func_recommend_host(FfiConverterSequenceTypeHostLoad.lower(`loads`), _status)
    })
}
