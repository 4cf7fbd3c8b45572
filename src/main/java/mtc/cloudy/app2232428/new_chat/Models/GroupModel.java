package mtc.cloudy.app2232428.new_chat.Models;

/**
 * A group as stored under groups/&lt;groupID&gt;: its name and its admin's user id.
 */
public class GroupModel {
    private String groupID;
    private String groupName;
    private String groupAdminID;

    public GroupModel(String groupID, String groupName, String groupAdminID) {
        this.groupID = groupID;
        this.groupName = groupName;
        this.groupAdminID = groupAdminID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupAdminID() {
        return groupAdminID;
    }
}
