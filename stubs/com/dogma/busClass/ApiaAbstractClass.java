/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass;

import com.dogma.DogmaException;
import com.dogma.busClass.object.BusClaObject;
import com.dogma.busClass.object.Calendar;
import com.dogma.busClass.object.Entity;
import com.dogma.busClass.object.EntityType;
import com.dogma.busClass.object.Group;
import com.dogma.busClass.object.Identifier;
import com.dogma.busClass.object.Parameter;
import com.dogma.busClass.object.Process;
import com.dogma.busClass.object.Profile;
import com.dogma.busClass.object.Query;
import com.dogma.busClass.object.Scheduler;
import com.dogma.busClass.object.Task;
import com.dogma.busClass.object.User;
import com.dogma.busClass.object.def.AttributeDef;
import com.dogma.busClass.object.def.ClasificationDef;
import com.dogma.busClass.object.def.EntityDef;
import com.dogma.busClass.object.def.FormDef;
import com.dogma.busClass.object.def.ProcessDef;
import com.dogma.busClass.object.def.QueryDef;
import com.dogma.busClass.object.def.TaskDef;
import com.dogma.vo.BusEntInstanceVo;
import com.dogma.vo.ExecutionVo;
import com.dogma.vo.ProEleInstanceVo;
import com.dogma.vo.ProInstanceVo;
import com.dogma.vo.QueryVo;
import com.st.db.dataAccess.DAOException;
import com.st.util.log.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A business class as the server runs it. The public fields are what the host sets before a run;
 * what outlives a run lives in the static store below, which the host fills with define().
 */
public abstract class ApiaAbstractClass {
	/** Stored versions of each entity, by type name and identifier, oldest first. */
	public static final Map<String, List<Entity>> ENTITIES = new LinkedHashMap<String, List<Entity>>();
	/** Everything else found by name: types, definitions, users, processes and the rest, under "Class:name". */
	public static final Map<String, Object> DEFINED = new LinkedHashMap<String, Object>();
	public static final Set<String> ENVIRONMENTS = new LinkedHashSet<String>();
	/** Hierarchy nodes and the profile each one holds. */
	public static final Map<String, String> HIER_NODES = new LinkedHashMap<String, String>();
	/** Each mail or notification sent: to, cc, bcc, subject, body, attachments. */
	public static final List<List<Object>> OUTBOX = new ArrayList<List<Object>>();
	private static int sequence;

	public Entity currentEntity;
	public Process currentProcess;
	public Task currentTask;
	public User currentUser;
	public Query currentQuery;
	public Scheduler currentScheduler;
	public Integer currentStep;
	public List<Parameter> parameters = new ArrayList<Parameter>();
	public long executionTimeOut;
	public String currentEnvironment;
	public Integer currentEnvironmentId;
	public String currentLanguage;
	public Integer currentLanguageId;
	public Integer currentLabelSetId;

	private Integer nextStep;
	private List<String> messages = new ArrayList<String>();
	private Map<String, Object> userVariables = new HashMap<String, Object>();
	private String statusMessage;
	private int statusProgress;
	private boolean fromMonitor;
	private BusClaObject evtSource;

	public static synchronized int nextNumber() {
		return ++sequence;
	}

	public static void define(String name, Object value) {
		DEFINED.put(value.getClass().getSimpleName() + ":" + name, value);
	}

	public static <T> T find(Class<T> type, String name) throws BusClassException {
		Object value = DEFINED.get(type.getSimpleName() + ":" + name);
		if (value == null) {
			throw new BusClassException(type.getSimpleName() + " not found: " + name);
		}
		return type.cast(value);
	}

	/** What was defined of the type, by name. */
	public static <T> Map<String, T> all(Class<T> type) {
		Map<String, T> found = new LinkedHashMap<String, T>();
		for (Map.Entry<String, Object> entry : DEFINED.entrySet()) {
			if (entry.getKey().startsWith(type.getSimpleName() + ":")) {
				found.put(entry.getKey().substring(type.getSimpleName().length() + 1), type.cast(entry.getValue()));
			}
		}
		return found;
	}

	/** The business class's own work. */
	protected abstract void executeClass() throws BusClassException;

	public ExecutionVo execute() throws DAOException, DogmaException {
		executeClass();
		return new ExecutionVo(getMessages());
	}

	public ApiaAbstractClass createBusClass(String name) throws BusClassException {
		try {
			return (ApiaAbstractClass) Class.forName(name).newInstance();
		} catch (ReflectiveOperationException | ClassCastException e) {
			throw new BusClassException("Business class not found: " + name);
		}
	}

	// Entities

	public Entity getCurrentEntity() throws BusClassException {
		return currentEntity;
	}

	public Entity createEntity(String entityName) throws BusClassException {
		return createEntity(entityName, new Identifier("", nextNumber(), ""));
	}

	public Entity createEntity(String entityName, Identifier identifier) throws BusClassException {
		return new Entity(find(EntityType.class, entityName), identifier, currentUser);
	}

	public Entity getEntity(String prefix, Double number, String postfix) throws BusClassException {
		return getEntity(prefix, number, postfix, true);
	}

	public Entity getEntity(String prefix, Double number, String postfix, boolean readWriteMode) throws BusClassException {
		return Entity.load(null, new Identifier(prefix, number.intValue(), postfix), !readWriteMode);
	}

	public Entity getEntity(String prefix, Integer number, String postfix) throws BusClassException {
		return getEntity(prefix, number, postfix, true);
	}

	public Entity getEntity(String prefix, Integer number, String postfix, boolean readWriteMode) throws BusClassException {
		return Entity.load(null, new Identifier(prefix, number, postfix), !readWriteMode);
	}

	public Entity getEntity(String entityName, String prefix, Integer number, String postfix) throws BusClassException {
		return getEntity(entityName, prefix, number, postfix, true);
	}

	public Entity getEntity(String entityName, String prefix, Integer number, String postfix, boolean readWriteMode) throws BusClassException {
		return Entity.load(entityName, new Identifier(prefix, number, postfix), !readWriteMode);
	}

	public Entity getEntityReadOnly(String entityName, String prefix, Integer number, String postfix) throws BusClassException {
		return getEntityReadOnly(entityName, prefix, number, postfix, true);
	}

	public Entity getEntityReadOnly(String entityName, String prefix, Integer number, String postfix, boolean readOnly) throws BusClassException {
		return Entity.load(entityName, new Identifier(prefix, number, postfix), readOnly);
	}

	public Entity getDataBaseEntityReadOnly(String prefix, String tableName, Integer number, String postfix, boolean readOnly) throws BusClassException {
		return Entity.load(tableName, new Identifier(prefix, number, postfix), readOnly);
	}

	/** The stored entities of the type whose attributes equal every filter, a Parameter each. */
	public Collection findEntities(String entityName, Collection filters) throws BusClassException {
		find(EntityType.class, entityName);
		List<Entity> found = new ArrayList<Entity>();
		for (List<Entity> versions : ENTITIES.values()) {
			Entity last = versions.get(versions.size() - 1);
			boolean matches = last.getEntityType().getName().equals(entityName);
			for (Object filter : filters) {
				Parameter parameter = (Parameter) filter;
				matches = matches && last.getAttributeNames().contains(parameter.getName())
						&& Objects.equals(parameter.getValue(), last.getAttribute(parameter.getName()).getValue());
			}
			if (matches) {
				found.add(Entity.load(entityName, last.getIdentifierObject(), false));
			}
		}
		return found;
	}

	public EntityDef getEntityDef(String name) throws BusClassException {
		return find(EntityDef.class, name);
	}

	public Identifier createIdentifier(String prefix, Integer number, String postfix) {
		return new Identifier(prefix, number, postfix);
	}

	// Processes and tasks

	private Process newProcess(String processName, Identifier parent, Identifier entityIdentifier) throws BusClassException {
		find(ProcessDef.class, processName);
		Process process = new Process(processName, new Identifier("", nextNumber(), ""), parent, entityIdentifier);
		define(process.getIdentifier().toString(), process);
		return process;
	}

	public Process createCreationProcess(String processName) throws BusClassException {
		return newProcess(processName, null, null);
	}

	public Process createCreationProcess(String processName, Identifier entityIdentifier, Identifier parentIdentifier) throws BusClassException {
		return newProcess(processName, parentIdentifier, entityIdentifier);
	}

	public Process createAlterationProcess(String processName, Entity entity) throws BusClassException {
		return newProcess(processName, null, entity.getIdentifierObject());
	}

	public Process createAlterationProcess(String processName, Entity entity, Identifier parentIdentifier) throws BusClassException {
		return newProcess(processName, parentIdentifier, entity.getIdentifierObject());
	}

	public Process createCancelationProcess(String processName, Process process) throws BusClassException {
		return newProcess(processName, null, process.getEntityIdentifier());
	}

	public Process createCancelationProcess(String processName, Process process, Identifier parentIdentifier) throws BusClassException {
		return newProcess(processName, parentIdentifier, process.getEntityIdentifier());
	}

	public Process getCurrentProcess() throws BusClassException {
		return currentProcess;
	}

	public Process getProcess(String prefix, Integer number, String postfix) throws BusClassException {
		return find(Process.class, new Identifier(prefix, number, postfix).toString());
	}

	public Process getProcess(String prefix, Integer number, String postfix, boolean readOnly) throws BusClassException {
		return getProcess(prefix, number, postfix);
	}

	public Process getProcess(String prefix, String name, Integer number, String postfix) throws BusClassException {
		Process process = getProcess(prefix, number, postfix);
		if (!process.getName().equals(name)) {
			throw new BusClassException("Process not found: " + name + " " + process.getIdentifier());
		}
		return process;
	}

	public Process getProcess(String prefix, String name, Integer number, String postfix, boolean readOnly) throws BusClassException {
		return getProcess(prefix, name, number, postfix);
	}

	public Collection getAllProcessesNames() throws BusClassException {
		return new ArrayList<String>(all(ProcessDef.class).keySet());
	}

	public Collection getProcessTasksNames(String processName, boolean includeFinish) throws BusClassException {
		List<String> names = new ArrayList<String>();
		for (TaskDef task : find(ProcessDef.class, processName).getTasks()) {
			if (includeFinish || !task.isFinish()) {
				names.add(task.getName());
			}
		}
		return names;
	}

	public Task getCurrentTask() throws BusClassException {
		return currentTask;
	}

	public Integer getCurrentStep() {
		return currentStep;
	}

	public Integer getNextStep() {
		return nextStep;
	}

	public void setNextStep(Integer nextStep) {
		this.nextStep = nextStep;
	}

	// Users, profiles and groups

	public User getCurrentUser() throws BusClassException {
		return currentUser;
	}

	public User getUser(String userName) throws BusClassException {
		return find(User.class, userName);
	}

	public User createUser(String userName, String password, String firstName, String lastName, String email) throws BusClassException {
		return createUser(userName, password, firstName, lastName, email, true, currentLanguage);
	}

	public User createUser(String userName, String password, String firstName, String lastName, String email, String language) throws BusClassException {
		return createUser(userName, password, firstName, lastName, email, true, language);
	}

	public User createUser(String userName, String password, String firstName, String lastName, String email, boolean isActive, String language) throws BusClassException {
		User user = new User(userName, email, language);
		define(userName, user);
		return user;
	}

	public Collection findUsers(String filter) throws BusClassException {
		List<User> found = new ArrayList<User>();
		for (User user : all(User.class).values()) {
			if (user.getName().contains(filter)) {
				found.add(user);
			}
		}
		return found;
	}

	public Collection getProfiles() throws BusClassException {
		return new ArrayList<Profile>(all(Profile.class).values());
	}

	public Collection getProfiles(String userName) throws BusClassException {
		List<Profile> found = new ArrayList<Profile>();
		for (Profile profile : all(Profile.class).values()) {
			if (profile.getMembers().contains(userName)) {
				found.add(profile);
			}
		}
		return found;
	}

	public Profile getProfile(String profileName) throws BusClassException {
		return find(Profile.class, profileName);
	}

	public Group createGroup(String groupName, String description) throws BusClassException {
		Group group = new Group(description);
		define(groupName, group);
		return group;
	}

	public Group getGroup(String groupName) throws BusClassException {
		return find(Group.class, groupName);
	}

	public Collection getGroups() throws BusClassException {
		return new ArrayList<Group>(all(Group.class).values());
	}

	public Collection getGroups(String profileName) throws BusClassException {
		List<Group> found = new ArrayList<Group>();
		for (String member : getProfile(profileName).getMembers()) {
			if (all(Group.class).containsKey(member)) {
				found.add(getGroup(member));
			}
		}
		return found;
	}

	public int addHierNode(String nodeName, String profileName) throws BusClassException {
		if (HIER_NODES.containsKey(nodeName)) {
			return 0;
		}
		HIER_NODES.put(nodeName, profileName);
		return 1;
	}

	public int delHierNode(String nodeName, boolean includeProfiles) throws BusClassException {
		if (!HIER_NODES.containsKey(nodeName)) {
			return 0;
		}
		String profileName = HIER_NODES.remove(nodeName);
		if (includeProfiles) {
			DEFINED.remove("Profile:" + profileName);
		}
		return 1;
	}

	public void clearUserVariables() {
		userVariables.clear();
	}

	public void setUserVariable(String name, Object value) {
		userVariables.put(name, value);
	}

	public Object getUserVariable(String name) {
		return userVariables.get(name);
	}

	// Calendars

	public Collection getAllCalendars() throws BusClassException {
		return new ArrayList<Calendar>(all(Calendar.class).values());
	}

	public Calendar getCalendar(String calendarName) throws BusClassException {
		return find(Calendar.class, calendarName);
	}

	private Calendar calendar(Integer calendarId) throws BusClassException {
		for (Calendar calendar : all(Calendar.class).values()) {
			if (calendar.getId().equals(calendarId)) {
				return calendar;
			}
		}
		throw new BusClassException("Calendar not found: " + calendarId);
	}

	/** Adds the amount in the java.util.Calendar field to the start date, now when none is given. */
	public Date calculateCalendarDate(Calendar calendar, Date startDate, int amount, int field) throws BusClassException {
		// The calendar argument is ignored in this stub, so the date moves by plain
		// java.util.Calendar arithmetic, with weekends and holidays counted like any other day. In
		// Apia the calendar's non-working days are skipped.
		java.util.Calendar date = java.util.Calendar.getInstance();
		date.setTime(startDate == null ? new Date() : startDate);
		date.add(field, amount);
		return date.getTime();
	}

	public Date calculateCalendarDate(Calendar calendar, Date startDate, int amount) throws BusClassException {
		return calculateCalendarDate(calendar, startDate, amount, java.util.Calendar.DAY_OF_MONTH);
	}

	public Date calculateCalendarDate(Calendar calendar, int amount) throws BusClassException {
		return calculateCalendarDate(calendar, null, amount, java.util.Calendar.DAY_OF_MONTH);
	}

	public Date calculateCalendarDate(Calendar calendar, int amount, int field) throws BusClassException {
		return calculateCalendarDate(calendar, null, amount, field);
	}

	public Date calculateCalendarDate(Integer calendarId, Date startDate, int amount, int field) throws BusClassException {
		return calculateCalendarDate(calendar(calendarId), startDate, amount, field);
	}

	public Date calculateCalendarDate(Integer calendarId, Date startDate, int amount) throws BusClassException {
		return calculateCalendarDate(calendar(calendarId), startDate, amount);
	}

	public Date calculateCalendarDate(Integer calendarId, int amount) throws BusClassException {
		return calculateCalendarDate(calendar(calendarId), amount);
	}

	public Date calculateCalendarDate(Integer calendarId, int amount, int field) throws BusClassException {
		return calculateCalendarDate(calendar(calendarId), amount, field);
	}

	public Date calculateDurationByCalendar(Date startDate, Integer calendarId, int amount) throws BusClassException {
		return calculateCalendarDate(calendarId, startDate, amount);
	}

	public Date calculateDurationByCalendar(Integer calendarId, int amount) throws BusClassException {
		return calculateCalendarDate(calendarId, amount);
	}

	// Mail and notifications

	private static List<String> list(String[] names) {
		return names == null ? null : Arrays.asList(names);
	}

	/**
	 * In this stub nothing is delivered: each mail or notification is only appended to OUTBOX as a
	 * list of to, cc, bcc, subject, body and attachments, and its subject is logged at debug
	 * level. The Apia server sends it through its configured mail service.
	 */
	private void mail(Collection to, Collection cc, Collection bcc, String subject, String body, Collection attachments) {
		OUTBOX.add(Arrays.asList(to, cc, bcc, subject, body, attachments));
		Log.debug("mail to " + to + ": " + subject);
	}

	public void sendMail(Collection to, String subject, String body) throws BusClassException {
		mail(to, null, null, subject, body, null);
	}

	public void sendMail(Collection to, String subject, String body, Collection attachments) throws BusClassException {
		mail(to, null, null, subject, body, attachments);
	}

	public void sendMail(Collection to, Collection cc, Collection bcc, String subject, String body, Collection attachments) throws BusClassException {
		mail(to, cc, bcc, subject, body, attachments);
	}

	public void sendMail(String[] to, String subject, String body) throws BusClassException {
		mail(list(to), null, null, subject, body, null);
	}

	public void sendMail(String[] to, String subject, String body, Collection attachments) throws BusClassException {
		mail(list(to), null, null, subject, body, attachments);
	}

	public void sendMail(String[] to, String[] cc, String[] bcc, String subject, String body, Collection attachments) throws BusClassException {
		mail(list(to), list(cc), list(bcc), subject, body, attachments);
	}

	public void sendMailNotification(Collection recipients, String subject, String body) throws BusClassException {
		mail(recipients, null, null, subject, body, null);
	}

	public void sendMessageNotification(Collection recipients, String body) throws BusClassException {
		mail(recipients, null, null, null, body, null);
	}

	// Data

	public Connection getDBConnection(String name) throws BusClassException {
		return getDBConnection(name, 0);
	}

	/** Opens the data source whose JDBC URL is the system property apia.datasource.NAME. */
	public Connection getDBConnection(String name, long timeoutMilliseconds) throws BusClassException {
		String url = System.getProperty("apia.datasource." + name);
		if (url == null) {
			throw new BusClassException("Data source not found: " + name);
		}
		try {
			DriverManager.setLoginTimeout((int) (timeoutMilliseconds / 1000));
			return DriverManager.getConnection(url);
		} catch (SQLException e) {
			throw new BusClassException(e);
		}
	}

	public Connection getCurrentConnection() throws BusClassException {
		String name = System.getProperty("apia.datasource");
		if (name == null) {
			throw new BusClassException("Data source not found: apia.datasource is not set");
		}
		return getDBConnection(name);
	}

	public Query getCurrentQuery() throws BusClassException {
		return currentQuery;
	}

	public Query getQuery(String queryName) throws BusClassException {
		return find(Query.class, queryName);
	}

	// Definitions

	public AttributeDef getAttributeDef(String name) throws BusClassException {
		return find(AttributeDef.class, name);
	}

	public ClasificationDef getClasification(String name) throws BusClassException {
		return find(ClasificationDef.class, name);
	}

	public FormDef getFormDef(String name) throws BusClassException {
		return find(FormDef.class, name);
	}

	public ProcessDef getProcessDef(String name) throws BusClassException {
		return find(ProcessDef.class, name);
	}

	public QueryDef getQueryDef(String name) throws BusClassException {
		return find(QueryDef.class, name);
	}

	public TaskDef getTaskDef(String name) throws BusClassException {
		return find(TaskDef.class, name);
	}

	// Schedulers

	public boolean scheduleBusinessClass(String initialStep, Collection parameters, String className, Date startDate, String description) throws BusClassException {
		Scheduler scheduler = new Scheduler(String.valueOf(nextNumber()), initialStep, className, startDate, description);
		define(scheduler.getId(), scheduler);
		return true;
	}

	public Scheduler getCurrentScheduler() throws BusClassException {
		return currentScheduler;
	}

	public Scheduler getScheduler(String id) throws BusClassException {
		return find(Scheduler.class, id);
	}

	/** The schedulers whose class name or description holds the filter. */
	public Collection findSchedulers(String filter) throws BusClassException {
		List<Scheduler> found = new ArrayList<Scheduler>();
		for (Scheduler scheduler : all(Scheduler.class).values()) {
			if (scheduler.getClassName().contains(filter) || (scheduler.getDescription() != null && scheduler.getDescription().contains(filter))) {
				found.add(scheduler);
			}
		}
		return found;
	}

	// Events

	public BusClaObject getEvtSource() {
		return evtSource;
	}

	public void setEvtSource(Object source) throws BusClassException {
		if (!(source instanceof BusClaObject)) {
			throw new BusClassException("Not an event source: " + source);
		}
		evtSource = (BusClaObject) source;
	}

	public void setEvtSource(BusEntInstanceVo entity) throws DogmaException {
		evtSource = Entity.load(entity.getEntityName(), entity.getIdentifier(), false);
	}

	public void setEvtSource(ProInstanceVo process) throws DogmaException {
		Identifier id = process.getIdentifier();
		evtSource = getProcess(id.getPrefix(), id.getNumber(), id.getPostfix());
	}

	/** A task of a stored process, named in its process type. */
	public void setEvtSource(ProEleInstanceVo element) throws DogmaException {
		Identifier id = element.getProcessIdentifier();
		Process process = getProcess(id.getPrefix(), id.getNumber(), id.getPostfix());
		if (!getProcessTasksNames(process.getName(), true).contains(element.getTaskName())) {
			throw new BusClassException("Task not found: " + element.getTaskName());
		}
		evtSource = new Task(element.getTaskName());
	}

	public void setEvtSource(QueryVo query) throws DogmaException {
		evtSource = getQuery(query.getName());
	}

	// Run state and utilities

	public void addMessage(String message) {
		messages.add(message);
	}

	public Collection getMessages() {
		return new ArrayList<String>(messages);
	}

	public Parameter getParameter(int position) throws BusClassException {
		if (position < 0 || position >= parameters.size()) {
			throw new BusClassException("Parameter not found: " + position);
		}
		return parameters.get(position);
	}

	public Parameter getParameter(String name) throws BusClassException {
		for (Parameter parameter : parameters) {
			if (parameter.getName().equals(name)) {
				return parameter;
			}
		}
		throw new BusClassException("Parameter not found: " + name);
	}

	public int getParameterCount() {
		return parameters.size();
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}

	public int getStatusProgress() {
		return statusProgress;
	}

	public void setStatusProgress(int statusProgress) {
		this.statusProgress = statusProgress;
	}

	public boolean isFromMonitor() {
		return fromMonitor;
	}

	public void setFromMonitor(boolean fromMonitor) {
		this.fromMonitor = fromMonitor;
	}

	public long getExecutionTimeOut() {
		return executionTimeOut;
	}

	public String getCurrentEnvironment() throws BusClassException {
		return currentEnvironment;
	}

	public Integer getCurrentEnvironmentId() throws BusClassException {
		return currentEnvironmentId;
	}

	public String getCurrentLanguage() throws BusClassException {
		return currentLanguage;
	}

	public Integer getCurrentLanguageId() {
		return currentLanguageId;
	}

	public Integer getCurrentLabelSetId() {
		return currentLabelSetId;
	}

	/** Adds the new environment when the origin is known. */
	public boolean cloneEnvironment(String originEnvironment, String newEnvironment, boolean users, boolean parameters, boolean states, boolean processes) throws BusClassException {
		if (!ENVIRONMENTS.contains(originEnvironment)) {
			return false;
		}
		ENVIRONMENTS.add(newEnvironment);
		return true;
	}

	/** Writes a small RTF file named after the output name, with the parameters in it, and returns its path. */
	public String generateFormsRTF(String filter, Integer formId, Collection params, String filterName, String outputName) throws BusClassException {
		File file = new File(System.getProperty("java.io.tmpdir"), outputName + ".rtf");
		try (Writer writer = new FileWriter(file)) {
			writer.write("{\\rtf1 " + filterName + " " + formId + " " + filter + "\\par " + params + "}");
		} catch (IOException e) {
			throw new BusClassException(e);
		}
		return file.getPath();
	}
}
