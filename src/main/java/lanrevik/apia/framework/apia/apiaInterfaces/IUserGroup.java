/*
 * Declares group lookups by name, listing all groups or those for a profile name, creating a group
 * with a description, and adding or removing hierarchy nodes, which return an int; every method
 * except none here may throw BusClassException.
 */
package lanrevik.apia.framework.apia.apiaInterfaces;

import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Group;

import java.util.Collection;

/**
 * 
 * Proporciona métodos para acceder y administrar grupos de usuario del framework
 * 
 */
public interface IUserGroup {

	public Group getGroup(String userName) throws BusClassException;
	
	public Collection getGroups() throws BusClassException;

	public Collection getGroups(String profileName) throws BusClassException;
	
	public Group createGroup(String groupName, String description) throws BusClassException;

	public int addHierNode(String nodeName, String profileName) throws BusClassException;
	
	public int delHierNode(String nodeName, boolean includeProfiles) throws BusClassException;

}
