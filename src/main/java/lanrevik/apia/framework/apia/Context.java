/*
 * Adapts one ApiaAbstractClass object to eleven framework interfaces. Every method forwards its
 * call, with the arguments in the same order, to the same-named method of that wrapped object and
 * returns the result unchanged. Context keeps no state besides that one reference, so any state
 * the calls read or change lives in the wrapped object and is shared by every interface view of
 * the same Context. Declared exceptions pass straight through; nothing is caught, logged or
 * translated. Both the class and its constructor are package-private, so only code in this package
 * can create a Context.
 */
package lanrevik.apia.framework.apia;

import com.dogma.DogmaException;
import com.dogma.busClass.ApiaAbstractClass;
import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.BusClaObject;
import com.dogma.busClass.object.Calendar;
import com.dogma.busClass.object.Entity;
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
import com.dogma.vo.custom.ExtProEleInstanceVo;
import com.st.db.dataAccess.DAOException;

import java.sql.Connection;
import java.util.Collection;
import java.util.Date;

import lanrevik.apia.framework.apia.apiaInterfaces.IApiaUtil;
import lanrevik.apia.framework.apia.apiaInterfaces.IDBConnection;
import lanrevik.apia.framework.apia.apiaInterfaces.IDefinition;
import lanrevik.apia.framework.apia.apiaInterfaces.IEntity;
import lanrevik.apia.framework.apia.apiaInterfaces.IEvent;
import lanrevik.apia.framework.apia.apiaInterfaces.IProcess;
import lanrevik.apia.framework.apia.apiaInterfaces.IScheduler;
import lanrevik.apia.framework.apia.apiaInterfaces.ITask;
import lanrevik.apia.framework.apia.apiaInterfaces.IUser;
import lanrevik.apia.framework.apia.apiaInterfaces.IUserGroup;
import lanrevik.apia.framework.apia.apiaInterfaces.IUtil;

/**
 * Context is not abstract, so each abstract method of the eleven interfaces must have a body here.
 * Adding a method to any of those interfaces therefore means adding another forwarder to this
 * class.
 */
class Context implements
    IApiaUtil,
    IDBConnection,
    IDefinition,
    IEntity,
    IEvent,
    IProcess,
    IScheduler,
    ITask,
    IUser,
    IUserGroup,
    IUtil
{   
    /**
     * The single delegate target. It is set by the package constructor, never reassigned in this
     * class, and read by every method below.
     */
    private ApiaAbstractClass apiaAbstractClass;

    /**
     * The argument must be non-null. It is stored as given with no check, so a null would only
     * surface as a NullPointerException from the first forwarded call.
     */
    Context(ApiaAbstractClass apiaAbstractClass) {
        this.apiaAbstractClass = apiaAbstractClass;
    }
    
    /**
     * Only code inside Context can use this constructor, and it leaves apiaAbstractClass at null.
     */
    private Context() {
    }

    /**
     * Returns whatever int the wrapped call yields; Context attaches no meaning to the value and
     * does not check it. delHierNode below works the same way.
     */
    public int addHierNode(String nodeName, String profileName) throws BusClassException {
        return apiaAbstractClass.addHierNode(nodeName, profileName);
    }

    /**
     * Context keeps no copy of the message. Any message list read back through getMessages comes
     * from the wrapped object.
     */
    public void addMessage(String message) {
        apiaAbstractClass.addMessage(message);
    }

    /**
     * Eight overloads cover each mix of calendar, given as a Calendar object or an Integer id,
     * with or without a start Date, and with or without a calendarField. The static type of the
     * first argument picks the form. calculateCalendarDate(5, 3) boxes 5 to Integer and reaches
     * the id form, while a bare null first argument matches both Calendar and Integer and does not
     * compile without a cast.
     */
    public Date calculateCalendarDate(Calendar cal, Date date, int amount) throws BusClassException {
        return apiaAbstractClass.calculateCalendarDate(cal, date, amount);
    }

    /**
     * calendarField is passed through as a plain int, and Context does not check its range.
     */
    public Date calculateCalendarDate(Calendar cal, Date date, int amount, int calendarField) throws BusClassException {
        return apiaAbstractClass.calculateCalendarDate(cal, date, amount, calendarField);
    }

    public Date calculateCalendarDate(Calendar cal, int amount) throws BusClassException {
        return apiaAbstractClass.calculateCalendarDate(cal, amount);
    }

    public Date calculateCalendarDate(Calendar cal, int amount, int calendarField) throws BusClassException {
        return apiaAbstractClass.calculateCalendarDate(cal, amount, calendarField);
    }

    public Date calculateCalendarDate(Integer id, Date date, int amount) throws BusClassException {
        return apiaAbstractClass.calculateCalendarDate(id, date, amount);
    }

    public Date calculateCalendarDate(Integer id, Date date, int amount, int calendarField) throws BusClassException {
        return apiaAbstractClass.calculateCalendarDate(id, date, amount, calendarField);
    }

    public Date calculateCalendarDate(Integer id, int amount) throws BusClassException {
        return apiaAbstractClass.calculateCalendarDate(id, amount);
    }

    public Date calculateCalendarDate(Integer id, int amount, int calendarField) throws BusClassException {
        return apiaAbstractClass.calculateCalendarDate(id, amount, calendarField);
    }

    /**
     * Parameter order differs from calculateCalendarDate: here the Date comes before the Integer
     * id. For example, calculateDurationByCalendar(7, date, 2) does not compile, because no form
     * takes an Integer followed by a Date.
     */
    public Date calculateDurationByCalendar(Date date, Integer id, int amount) throws BusClassException {
        return apiaAbstractClass.calculateDurationByCalendar(date, id, amount);
    }

    public Date calculateDurationByCalendar(Integer id, int amount) throws BusClassException {
        return apiaAbstractClass.calculateDurationByCalendar(id, amount);
    }

    public void clearUserVariables() {
        apiaAbstractClass.clearUserVariables();
    }

    /**
     * The four boolean flags share one type and are matched purely by position. Swapping planning
     * and resources still compiles, and the values reach the wrapped call in the swapped order.
     */
    public boolean cloneEnvironment(String srcEnvName, String dstEnvName, boolean maintainIds, boolean planning, boolean resources, boolean titlesRef) throws BusClassException {
        return apiaAbstractClass.cloneEnvironment(srcEnvName, dstEnvName, maintainIds, planning, resources, titlesRef);
    }

    /**
     * Each create...Process method hands back the Process from the wrapped object as is. The
     * Identifier overloads only add that one trailing argument.
     */
    public Process createAlterationProcess(String name, Entity ent) throws BusClassException {
        return apiaAbstractClass.createAlterationProcess(name, ent);
    }

    public Process createAlterationProcess(String name, Entity ent, Identifier ident) throws BusClassException {
        return apiaAbstractClass.createAlterationProcess(name, ent, ident);
    }

    /**
     * The result is a bare ApiaAbstractClass, not a Context. A caller that needs the interface
     * views must wrap it through the package constructor.
     */
    public ApiaAbstractClass createBusClass(String name) throws BusClassException {
        return apiaAbstractClass.createBusClass(name);
    }

    public Process createCancelationProcess(String name, Process proc) throws BusClassException {
        return apiaAbstractClass.createCancelationProcess(name, proc);
    }

    public Process createCancelationProcess(String name, Process proc, Identifier ident) throws BusClassException {
        return apiaAbstractClass.createCancelationProcess(name, proc, ident);
    }

    public Process createCreationProcess(String name) throws BusClassException {
        return apiaAbstractClass.createCreationProcess(name);
    }

    /**
     * Both arguments are Identifier, so entityIdentifier and parentIdentifier are told apart only
     * by position. Passing them in reverse order still compiles.
     */
    public Process createCreationProcess(String name, Identifier entityIdentifier, Identifier parentIdentifier) throws BusClassException {
        return apiaAbstractClass.createCreationProcess(name, entityIdentifier, parentIdentifier);
    }

    public Entity createEntity(String entityName) throws BusClassException {
        return apiaAbstractClass.createEntity(entityName);
    }

    public Entity createEntity(String entityName, Identifier ident) throws BusClassException {
        return apiaAbstractClass.createEntity(entityName, ident);
    }

    public Group createGroup(String groupName, String description) throws BusClassException {
        return apiaAbstractClass.createGroup(groupName, description);
    }

    /**
     * Unlike the other create methods, this one declares no checked exception, so callers need no
     * try block. Its parts go through in prefix, number, postfix order, the same order the
     * getEntity and getProcess lookups take.
     */
    public Identifier createIdentifier(String prefix, Integer number, String postfix) {
        return apiaAbstractClass.createIdentifier(prefix, number, postfix);
    }

    /**
     * There are three overloads: five Strings; six, where the extra last String is the language;
     * and seven, which puts isActive before language. With five String parameters in a row, a
     * mix-up of userName, password or email order compiles without complaint.
     */
    public User createUser(String userName, String password, String firstName, String lastName, String email) throws BusClassException {
        return apiaAbstractClass.createUser(userName, password, firstName, lastName, email);
    }

    public User createUser(String userName, String password, String firstName, String lastName, String email, boolean isActive, String language) throws BusClassException {
        return apiaAbstractClass.createUser(userName, password, firstName, lastName, email, isActive, language);
    }

    public User createUser(String userName, String password, String firstName, String lastName, String email, String language) throws BusClassException {
        return apiaAbstractClass.createUser(userName, password, firstName, lastName, email, language);
    }

    public int delHierNode(String nodeName, boolean includeProfiles) throws BusClassException {
        return apiaAbstractClass.delHierNode(nodeName, includeProfiles);
    }

    /**
     * Declared final, so a subclass of Context cannot change this call. It declares DAOException
     * and DogmaException instead of the BusClassException most methods here use, so callers must
     * handle those two types.
     */
    public final ExecutionVo execute() throws DAOException, DogmaException {
        return apiaAbstractClass.execute();
    }

    /**
     * The Collections in this class are raw types, so the compiler checks neither the parameters
     * passed in nor the elements returned. Callers cast elements themselves.
     */
    public Collection findEntities(String entityName, Collection parameters) throws BusClassException {
        return apiaAbstractClass.findEntities(entityName, parameters);
    }

    public Collection findSchedulers(String filter) throws BusClassException {
        return apiaAbstractClass.findSchedulers(filter);
    }

    public Collection findUsers(String filter) throws BusClassException {
        return apiaAbstractClass.findUsers(filter);
    }

    public String generateFormsRTF(String filter, Integer formId, Collection params, String filterName, String outputName) throws BusClassException {
        return apiaAbstractClass.generateFormsRTF(filter, formId, params, filterName, outputName);
    }

    public Collection getAllCalendars() throws BusClassException {
        return apiaAbstractClass.getAllCalendars();
    }

    public Collection getAllProcessesNames() throws BusClassException {
        return apiaAbstractClass.getAllProcessesNames();
    }

    public AttributeDef getAttributeDef(String name) throws BusClassException {
        return apiaAbstractClass.getAttributeDef(name);
    }

    public Calendar getCalendar(String cal) throws BusClassException {
        return apiaAbstractClass.getCalendar(cal);
    }

    public ClasificationDef getClasification(String name) throws BusClassException {
        return apiaAbstractClass.getClasification(name);
    }

    /**
     * Context never opens, pools or closes connections. Whatever Connection the wrapped object
     * returns is handed back directly, and closing it is left between the caller and that object.
     */
    public Connection getCurrentConnection() throws BusClassException {
        return apiaAbstractClass.getCurrentConnection();
    }

    public Entity getCurrentEntity() throws BusClassException {
        return apiaAbstractClass.getCurrentEntity();
    }

    public String getCurrentEnvironment() throws BusClassException {
        return apiaAbstractClass.getCurrentEnvironment();
    }

    public Integer getCurrentEnvironmentId() throws BusClassException {
        return apiaAbstractClass.getCurrentEnvironmentId();
    }

    /**
     * Unlike getCurrentLanguage and most other getters here, this one declares no checked
     * exception; getCurrentLanguageId below is the same.
     */
    public Integer getCurrentLabelSetId() {
        return apiaAbstractClass.getCurrentLabelSetId();
    }

    public String getCurrentLanguage() throws BusClassException {
        return apiaAbstractClass.getCurrentLanguage();
    }

    public Integer getCurrentLanguageId() {
        return apiaAbstractClass.getCurrentLanguageId();
    }

    public Process getCurrentProcess() throws BusClassException {
        return apiaAbstractClass.getCurrentProcess();
    }

    public Query getCurrentQuery() throws BusClassException {
        return apiaAbstractClass.getCurrentQuery();
    }

    public Scheduler getCurrentScheduler() throws BusClassException {
        return apiaAbstractClass.getCurrentScheduler();
    }

    /**
     * Reads from the wrapped object on each call; Context does not cache the step between calls.
     */
    public Integer getCurrentStep() {
        return apiaAbstractClass.getCurrentStep();
    }

    public Task getCurrentTask() throws BusClassException {
        return apiaAbstractClass.getCurrentTask();
    }

    public User getCurrentUser() throws BusClassException {
        return apiaAbstractClass.getCurrentUser();
    }

    /**
     * Takes a tableName between prefix and number, which getEntity does not, plus a trailing
     * readOnly flag. All five values go through unchanged.
     */
    public Entity getDataBaseEntityReadOnly(String prefix, String tableName, Integer number, String postfix, boolean readOnly) throws BusClassException {
        return apiaAbstractClass.getDataBaseEntityReadOnly(prefix, tableName, number, postfix, readOnly);
    }

    public Connection getDBConnection(String dsName) throws BusClassException {
        return apiaAbstractClass.getDBConnection(dsName);
    }

    /**
     * timeOut is a long, so an int literal such as 5000 widens and binds here. The one-argument
     * form takes only the data source name.
     */
    public Connection getDBConnection(String dsName, long timeOut) throws BusClassException {
        return apiaAbstractClass.getDBConnection(dsName, timeOut);
    }

    /**
     * The type of the number argument picks the overload. A literal 2 boxes to Integer and binds
     * the Integer form below, while 2.0 binds this Double form. A bare null for number matches
     * both forms and does not compile without a cast. The readWriteMode variants follow the same rule.
     */
    public Entity getEntity(String prefix, Double number, String postfix) throws BusClassException {
        return apiaAbstractClass.getEntity(prefix, number, postfix);
    }

    public Entity getEntity(String prefix, Double number, String postfix, boolean readWriteMode) throws BusClassException {
        return apiaAbstractClass.getEntity(prefix, number, postfix, readWriteMode);
    }

    public Entity getEntity(String prefix, Integer number, String postfix) throws BusClassException {
        return apiaAbstractClass.getEntity(prefix, number, postfix);
    }

    public Entity getEntity(String prefix, Integer number, String postfix, boolean readWriteMode) throws BusClassException {
        return apiaAbstractClass.getEntity(prefix, number, postfix, readWriteMode);
    }

    public Entity getEntity(String entityName, String prefix, Integer number, String postfix) throws BusClassException {
        return apiaAbstractClass.getEntity(entityName, prefix, number, postfix);
    }

    public Entity getEntity(String entityName, String prefix, Integer number, String postfix, boolean readWriteMode) throws BusClassException {
        return apiaAbstractClass.getEntity(entityName, prefix, number, postfix, readWriteMode);
    }

    public EntityDef getEntityDef(String name) throws BusClassException {
        return apiaAbstractClass.getEntityDef(name);
    }

    /**
     * The five-argument form ends with a readOnly boolean, while the four-argument form passes no
     * flag, leaving that choice to the wrapped object.
     */
    public Entity getEntityReadOnly(String entityName, String prefix, Integer number, String postfix) throws BusClassException {
        return apiaAbstractClass.getEntityReadOnly(entityName, prefix, number, postfix);
    }

    public Entity getEntityReadOnly(String entityName, String prefix, Integer number, String postfix, boolean readOnly) throws BusClassException {
        return apiaAbstractClass.getEntityReadOnly(entityName, prefix, number, postfix, readOnly);
    }

    public BusClaObject getEvtSource() {
        return apiaAbstractClass.getEvtSource();
    }

    /**
     * Returned as a long straight from the wrapped object; Context does no unit conversion.
     */
    public long getExecutionTimeOut() {
        return apiaAbstractClass.getExecutionTimeOut();
    }

    public FormDef getFormDef(String name) throws BusClassException {
        return apiaAbstractClass.getFormDef(name);
    }

    /**
     * A single group by name. getGroups with a profileName narrows the list by profile, while the
     * no-argument form forwards with no filter.
     */
    public Group getGroup(String groupName) throws BusClassException {
        return apiaAbstractClass.getGroup(groupName);
    }

    public Collection getGroups() throws BusClassException {
        return apiaAbstractClass.getGroups();
    }

    public Collection getGroups(String profileName) throws BusClassException {
        return apiaAbstractClass.getGroups(profileName);
    }

    public Collection getMessages() {
        return apiaAbstractClass.getMessages();
    }

    public Integer getNextStep() {
        return apiaAbstractClass.getNextStep();
    }

    /**
     * There are two lookups: by int position or by name. A null argument can only reach the String
     * form, because an int cannot be null. Context does not check the index against
     * getParameterCount.
     */
    public Parameter getParameter(int index) throws BusClassException {
        return apiaAbstractClass.getParameter(index);
    }

    public Parameter getParameter(String name) throws BusClassException {
        return apiaAbstractClass.getParameter(name);
    }

    public int getParameterCount() {
        return apiaAbstractClass.getParameterCount();
    }

    /**
     * The four-argument forms differ by type. (String, Integer, String, boolean) takes a prefix
     * and a flag, and (String, String, Integer, String) takes a prefix and a name. A String second
     * argument therefore selects the name form. getEntity behaves the same way.
     */
    public Process getProcess(String prefix, Integer number, String postfix) throws BusClassException {
        return apiaAbstractClass.getProcess(prefix, number, postfix);
    }

    public Process getProcess(String prefix, Integer number, String postfix, boolean readOnly) throws BusClassException {
        return apiaAbstractClass.getProcess(prefix, number, postfix, readOnly);
    }

    public Process getProcess(String prefix, String name, Integer number, String postfix) throws BusClassException {
        return apiaAbstractClass.getProcess(prefix, name, number, postfix);
    }

    public Process getProcess(String prefix, String name, Integer number, String postfix, boolean readOnly) throws BusClassException {
        return apiaAbstractClass.getProcess(prefix, name, number, postfix, readOnly);
    }

    public ProcessDef getProcessDef(String name) throws BusClassException {
        return apiaAbstractClass.getProcessDef(name);
    }

    /**
     * includeFinish is forwarded as given. The returned raw Collection holds whatever names the
     * wrapped object puts in it.
     */
    public Collection getProcessTasksNames(String processName, boolean includeFinish) throws BusClassException {
        return apiaAbstractClass.getProcessTasksNames(processName, includeFinish);
    }

    public Profile getProfile(String profileName) throws BusClassException {
        return apiaAbstractClass.getProfile(profileName);
    }

    public Collection getProfiles() throws BusClassException {
        return apiaAbstractClass.getProfiles();
    }

    /**
     * A String argument selects this per-user form, while the no-argument getProfiles above
     * forwards with no name at all.
     */
    public Collection getProfiles(String userName) throws BusClassException {
        return apiaAbstractClass.getProfiles(userName);
    }

    public Query getQuery(String queryName) throws BusClassException {
        return apiaAbstractClass.getQuery(queryName);
    }

    public QueryDef getQueryDef(String name) throws BusClassException {
        return apiaAbstractClass.getQueryDef(name);
    }

    public Scheduler getScheduler(String id) throws BusClassException {
        return apiaAbstractClass.getScheduler(id);
    }

    /**
     * Pairs with setStatusMessage below. Both go to the same wrapped object, so Context adds no
     * buffering between a set and a later get.
     */
    public String getStatusMessage() {
        return apiaAbstractClass.getStatusMessage();
    }

    public int getStatusProgress() {
        return apiaAbstractClass.getStatusProgress();
    }

    public TaskDef getTaskDef(String name) throws BusClassException {
        return apiaAbstractClass.getTaskDef(name);
    }

    public User getUser(String userName) throws BusClassException {
        return apiaAbstractClass.getUser(userName);
    }

    /**
     * The value comes back as Object, so callers must cast it to the type they stored with
     * setUserVariable.
     */
    public Object getUserVariable(String name) {
        return apiaAbstractClass.getUserVariable(name);
    }

    public boolean isFromMonitor() {
        return apiaAbstractClass.isFromMonitor();
    }

    /**
     * Arguments reach the wrapped object by position: the parameters Collection second and the
     * start Date fourth.
     */
    public boolean scheduleBusinessClass(String initialStep, Collection parameters, String className, Date startDate, String description) throws BusClassException {
        return apiaAbstractClass.scheduleBusinessClass(initialStep, parameters, className, startDate, description);
    }

    /**
     * There are six overloads. Recipients come as a Collection or a String[], with or without
     * attachments, and the full forms add cc and bcc. A bare null first argument matches both
     * Collection and String[] and does not compile without a cast.
     */
    public void sendMail(Collection to, Collection cc, Collection bcc, String subject, String body, Collection attach) throws BusClassException {
        apiaAbstractClass.sendMail(to, cc, bcc, subject, body, attach);
    }

    public void sendMail(Collection to, String subject, String body) throws BusClassException {
        apiaAbstractClass.sendMail(to, subject, body);
    }

    public void sendMail(Collection to, String subject, String body, Collection attach) throws BusClassException {
        apiaAbstractClass.sendMail(to, subject, body, attach);
    }

    public void sendMail(String[] to, String subject, String body) throws BusClassException {
        apiaAbstractClass.sendMail(to, subject, body);
    }

    public void sendMail(String[] to, String subject, String body, Collection attach) throws BusClassException {
        apiaAbstractClass.sendMail(to, subject, body, attach);
    }

    /**
     * Here cc and bcc must be String[] like to, and the six-argument Collection form needs all
     * three as Collections. Arrays and Collections therefore cannot be mixed among the recipient
     * lists, while attachments are a Collection in every form.
     */
    public void sendMail(String[] to, String[] cc, String[] bcc, String subject, String body, Collection attach) throws BusClassException {
        apiaAbstractClass.sendMail(to, cc, bcc, subject, body, attach);
    }

    /**
     * Apart from sendMail, recipients come as one Collection. The message variant below takes a
     * body but no subject.
     */
    public void sendMailNotification(Collection recipients, String subject, String body) throws BusClassException {
        apiaAbstractClass.sendMailNotification(recipients, subject, body);
    }

    public void sendMessageNotification(Collection recipients, String body) throws BusClassException {
        apiaAbstractClass.sendMessageNotification(recipients, body);
    }

    /**
     * The static type of the argument picks the overload, not its run-time class. A ProInstanceVo
     * held in an Object variable binds setEvtSource(Object). The typed forms declare
     * DogmaException while the Object form declares BusClassException, so the chosen form also
     * decides which exception the caller must handle.
     */
    public void setEvtSource(BusEntInstanceVo busEntInstanceVo) throws DogmaException {
        apiaAbstractClass.setEvtSource(busEntInstanceVo);
    }

    public void setEvtSource(ExtProEleInstanceVo extProEleInstanceVo) throws DogmaException {
        apiaAbstractClass.setEvtSource(extProEleInstanceVo);
    }

    public void setEvtSource(Object o) throws BusClassException {
        apiaAbstractClass.setEvtSource(o);
    }

    public void setEvtSource(ProEleInstanceVo proEleInstanceVo) throws DogmaException {
        apiaAbstractClass.setEvtSource(proEleInstanceVo);
    }

    public void setEvtSource(ProInstanceVo proInstanceVo) throws DogmaException {
        apiaAbstractClass.setEvtSource(proInstanceVo);
    }

    public void setEvtSource(QueryVo queryVo) throws DogmaException {
        apiaAbstractClass.setEvtSource(queryVo);
    }

    /**
     * isFromMonitor above reads the flag back from the same wrapped object.
     */
    public void setFromMonitor(boolean fromMonitor) {
        apiaAbstractClass.setFromMonitor(fromMonitor);
    }

    /**
     * A null Integer is accepted by the signature and forwarded unchanged. getNextStep reads the
     * value from the same wrapped object.
     */
    public void setNextStep(Integer nextStepId) {
        apiaAbstractClass.setNextStep(nextStepId);
    }

    public void setStatusMessage(String message) {
        apiaAbstractClass.setStatusMessage(message);
    }

    /**
     * Any int passes straight through, including negative values or values above 100. Context does
     * no clamping.
     */
    public void setStatusProgress(int progress) {
        apiaAbstractClass.setStatusProgress(progress);
    }

    /**
     * Values are stored as Object through the wrapped object and read back with getUserVariable.
     * clearUserVariables also acts on that same object.
     */
    public void setUserVariable(String name, Object value) {
        apiaAbstractClass.setUserVariable(name, value);
    }

}
