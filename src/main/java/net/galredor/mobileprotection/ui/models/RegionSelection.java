/*
 * Describes one selectable region entry: its display name, the server it maps to, whether it is
 * chosen, and whether a divider is drawn with it. Only the selected flag has no constructor
 * argument, so every entry starts unselected until setSelected(true) is called.
 */
package net.galredor.mobileprotection.ui.models;

public class RegionSelection {

    private String regionName;
    private String regionServer;
    private boolean selected;
    private boolean showDivider;

    public RegionSelection(String regionServer, String regionName, boolean showDivider) {
        this.regionServer = regionServer;
        this.regionName = regionName;
        this.showDivider = showDivider;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public String getRegionServer() {
        return regionServer;
    }

    public void setRegionServer(String regionServer) {
        this.regionServer = regionServer;
    }
}
