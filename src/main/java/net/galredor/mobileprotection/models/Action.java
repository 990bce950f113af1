package net.galredor.mobileprotection.models;

/**
 * One device action: its id, its name (for example UPLOAD_LOGS) and, in a reported result,
 * whether it succeeded as the string "True" or "False".
 */
public class Action {
    private String id;
    private String action;
    private String succeeded;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setSucceeded(String succeeded) {
        this.succeeded = succeeded;
    }
}
