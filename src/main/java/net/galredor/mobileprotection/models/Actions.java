package net.galredor.mobileprotection.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of actions fetched from or reported to the server. It starts empty, so results can be
 * added to a new instance.
 */
public class Actions {
    private List<Action> actions = new ArrayList<>();

    public List<Action> getActions() {
        return actions;
    }
}
