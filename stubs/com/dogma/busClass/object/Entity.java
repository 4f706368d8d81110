/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object;

import com.dogma.bean.execution.FormBean;
import com.dogma.busClass.ApiaAbstractClass;
import com.dogma.busClass.BusClassException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An entity instance. persist() stores a copy of it as a new version in ApiaAbstractClass.ENTITIES;
 * every lookup builds a fresh Entity from the latest stored version.
 */
public class Entity extends BusClaObject {
	private final EntityType entityType;
	private final Identifier identifier;
	private final Date createDate;
	private final User creator;
	private final boolean readOnly;
	private Date versionDate;
	private Map<String, Attribute> attributes = new LinkedHashMap<String, Attribute>();
	private Status status;
	private List<Document> documents = new ArrayList<Document>();
	private List<Form> forms = new ArrayList<Form>();

	/** A new entity of the type, every attribute empty. */
	public Entity(EntityType entityType, Identifier identifier, User creator) {
		this.entityType = entityType;
		this.identifier = identifier;
		this.creator = creator;
		this.createDate = new Date();
		this.readOnly = false;
		for (Attribute attribute : entityType.getAttributes()) {
			attributes.put(attribute.getName(), attribute.copy(false));
		}
	}

	/** A copy of from; a copy to be stored leaves out the values of transient attributes. */
	private Entity(Entity from, Identifier identifier, boolean readOnly, boolean toStore) {
		this.entityType = from.entityType;
		this.identifier = identifier;
		this.creator = from.creator;
		this.createDate = from.createDate;
		this.readOnly = readOnly;
		this.versionDate = from.versionDate;
		this.status = from.status;
		documents.addAll(from.documents);
		forms.addAll(from.forms);
		copyValues(from, toStore);
	}

	private void copyValues(Entity from, boolean toStore) {
		attributes.clear();
		for (Attribute attribute : from.attributes.values()) {
			attributes.put(attribute.getName(), attribute.copy(!(toStore && attribute.isTransient())));
		}
	}

	/** The latest stored version of the entity, of any type when entityName is null. */
	public static Entity load(String entityName, Identifier id, boolean readOnly) throws BusClassException {
		for (List<Entity> versions : ApiaAbstractClass.ENTITIES.values()) {
			Entity last = versions.get(versions.size() - 1);
			if ((entityName == null || last.entityType.getName().equals(entityName)) && last.getIdentifier().equals(id.toString())) {
				return new Entity(last, last.identifier, readOnly, false);
			}
		}
		throw new BusClassException("Entity not found: " + (entityName == null ? "" : entityName + " ") + id);
	}

	private String key() {
		return entityType.getName() + ":" + identifier;
	}

	private List<Entity> versions() throws BusClassException {
		List<Entity> versions = ApiaAbstractClass.ENTITIES.get(key());
		if (versions == null) {
			throw new BusClassException("Entity not stored: " + key());
		}
		return versions;
	}

	private Entity versionAt(Date date) throws BusClassException {
		Entity found = null;
		for (Entity version : versions()) {
			if (!version.versionDate.after(date)) {
				found = version;
			}
		}
		if (found == null) {
			throw new BusClassException("Entity " + key() + " has no version at " + date);
		}
		return found;
	}

	public void persist() throws BusClassException {
		if (readOnly) {
			throw new BusClassException("Entity is read only: " + key());
		}
		if (identifier == null) {
			throw new BusClassException("Entity of " + entityType.getName() + " has no identifier");
		}
		Entity version = new Entity(this, identifier, true, true);
		version.versionDate = new Date();
		if (!ApiaAbstractClass.ENTITIES.containsKey(key())) {
			ApiaAbstractClass.ENTITIES.put(key(), new ArrayList<Entity>());
		}
		ApiaAbstractClass.ENTITIES.get(key()).add(version);
	}

	public void persist(String bpmId) throws BusClassException {
		persist();
	}

	/** Reloads the values from the store; an entity never stored keeps its own. */
	public void refresh() {
		if (identifier != null && ApiaAbstractClass.ENTITIES.containsKey(key())) {
			List<Entity> versions = ApiaAbstractClass.ENTITIES.get(key());
			copyValues(versions.get(versions.size() - 1), false);
		}
	}

	public void reloadAttributes() throws BusClassException {
		List<Entity> versions = versions();
		copyValues(versions.get(versions.size() - 1), false);
	}

	public void delete() {
		ApiaAbstractClass.ENTITIES.remove(key());
	}

	public Entity cloneEntity() throws BusClassException {
		Identifier number = new Identifier(identifier.getPrefix(), ApiaAbstractClass.nextNumber(), identifier.getPostfix());
		return new Entity(this, number, false, false);
	}

	public Entity getEntVersionByDate(Date date) throws BusClassException {
		return new Entity(versionAt(date), identifier, true, false);
	}

	/** True when the values equal those of the version stored at or before the date, leaving out the named attributes. */
	public boolean compareEntity(Task task, Date date, String[] notTouchableAttributes) throws BusClassException {
		Entity version = versionAt(date);
		List<String> skipped = notTouchableAttributes == null ? new ArrayList<String>() : Arrays.asList(notTouchableAttributes);
		for (Attribute attribute : attributes.values()) {
			Attribute stored = version.attributes.get(attribute.getName());
			if (!skipped.contains(attribute.getName()) && (stored == null || !stored.getValues().equals(attribute.getValues()))) {
				return false;
			}
		}
		return true;
	}

	/** True when an attribute of another stored entity holds this entity's identifier. */
	public boolean hasRelation() throws BusClassException {
		for (Map.Entry<String, List<Entity>> stored : ApiaAbstractClass.ENTITIES.entrySet()) {
			Entity last = stored.getValue().get(stored.getValue().size() - 1);
			for (Attribute attribute : last.attributes.values()) {
				if (!stored.getKey().equals(key()) && attribute.getValues().contains(getIdentifier())) {
					return true;
				}
			}
		}
		return false;
	}

	public Collection getRunningProcesses() throws BusClassException {
		List<Process> running = new ArrayList<Process>();
		for (Process process : ApiaAbstractClass.all(Process.class).values()) {
			if (process.getEntityIdentifier() != null && process.getEntityIdentifier().toString().equals(getIdentifier())) {
				running.add(process);
			}
		}
		return running;
	}

	public EntityType getEntityType() {
		return entityType;
	}

	public String getIdentifier() throws BusClassException {
		return identifier == null ? null : identifier.toString();
	}

	public Identifier getIdentifierObject() throws BusClassException {
		return identifier;
	}

	public Date getCreateDate() throws BusClassException {
		return createDate;
	}

	public User getCreator() throws BusClassException {
		return creator;
	}

	public Attribute getAttribute(String name) throws BusClassException {
		return getAttribute(name, false);
	}

	public Attribute getAttribute(String name, boolean canBeCreated) throws BusClassException {
		if (!attributes.containsKey(name)) {
			if (!canBeCreated) {
				throw new BusClassException("Attribute " + name + " not found in entity " + entityType.getName());
			}
			attributes.put(name, new Attribute(name, "string"));
		}
		return attributes.get(name);
	}

	public Attribute getAttribute(Integer number) throws BusClassException {
		if (number < 0 || number >= attributes.size()) {
			throw new BusClassException("Attribute " + number + " not found in entity " + entityType.getName());
		}
		return new ArrayList<Attribute>(attributes.values()).get(number);
	}

	public Collection getAttributeNames() throws BusClassException {
		return new ArrayList<String>(attributes.keySet());
	}

	public Status getStatus() throws BusClassException {
		return status;
	}

	public void setStatus(Status status) throws BusClassException {
		this.status = status;
	}

	public void setStatus(String status) throws BusClassException {
		this.status = new Status(status);
	}

	public void addDocument(String fileName, String path, String docType, boolean finalVersion, String description) throws BusClassException {
		addDocument(fileName, path, docType, finalVersion);
	}

	public void addDocument(String fileName, String path, String docType, boolean finalVersion) throws BusClassException {
		documents.add(new Document(fileName, path, finalVersion));
	}

	public void addDocument(String fileName, String path, String docType) throws BusClassException {
		addDocument(fileName, path, docType, true);
	}

	public void addDocument(String fileName, String path) throws BusClassException {
		addDocument(fileName, path, null, true);
	}

	private Document document(String name) throws BusClassException {
		for (Document document : documents) {
			if (document.getName().equals(name)) {
				return document;
			}
		}
		throw new BusClassException("Document " + name + " not found in entity " + key());
	}

	public boolean entityHasDocument(String name) throws BusClassException {
		for (Document document : documents) {
			if (document.getName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	public String downloadDocument(String name) throws BusClassException {
		return document(name).getFileName();
	}

	public Collection downloadAllDocuments() throws BusClassException {
		List<String> paths = new ArrayList<String>();
		for (Document document : documents) {
			paths.add(document.getFileName());
		}
		return paths;
	}

	public Collection getDocuments() throws BusClassException {
		return new ArrayList<Document>(documents);
	}

	public void removeDocument(String name) throws BusClassException {
		documents.remove(document(name));
	}

	public void removeDocuments() throws BusClassException {
		documents.clear();
	}

	public void clearDocuments() throws BusClassException {
		documents.clear();
	}

	/** Removes the documents that are not a final version and tells how many. */
	public int clearTmpDocuments() throws BusClassException {
		int removed = 0;
		for (Iterator<Document> it = documents.iterator(); it.hasNext();) {
			if (!it.next().isFinal()) {
				it.remove();
				removed++;
			}
		}
		return removed;
	}

	public void addForm(String name, boolean isFinal) throws BusClassException {
		forms.add(new Form(name, null));
	}

	public void addForm(String name, Integer formType, boolean isFinal) throws BusClassException {
		forms.add(new Form(name, formType));
	}

	public Form getForm(String name) throws BusClassException {
		for (Form form : forms) {
			if (form.getName().equals(name)) {
				return form;
			}
		}
		throw new BusClassException("Form " + name + " not found in entity " + key());
	}

	public Form getForm(String name, int formType) throws BusClassException {
		for (Form form : getForms(formType)) {
			if (form.getName().equals(name)) {
				return form;
			}
		}
		throw new BusClassException("Form " + name + " of type " + formType + " not found in entity " + key());
	}

	public Collection getForms() throws BusClassException {
		return new ArrayList<Form>(forms);
	}

	public Collection<Form> getForms(int formType) throws BusClassException {
		List<Form> found = new ArrayList<Form>();
		for (Form form : forms) {
			if (form.getFormType() != null && form.getFormType() == formType) {
				found.add(form);
			}
		}
		return found;
	}

	public FormBean getFormBean() {
		return new FormBean(new ArrayList<Form>(forms));
	}
}
