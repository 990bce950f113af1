package net.galredor.mobileprotection.activation.models;

/**
 * Error body sent by the server, for example {"message": "WorkspaceNotFound"}.
 */
public class ErrorResponse {
    public String message;
}
