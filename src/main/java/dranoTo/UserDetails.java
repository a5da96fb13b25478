/*
 * Maps an employee row with names, department, hierarchy level, the unique afm and amka numbers,
 * hire date, email, three vacation-day counters, an active flag and an access card id. The named
 * queries combine filters on active, department id and hierarchy id. Every general listing
 * excludes hierarchy id 4, which only findCEO returns, so that user never appears in department or
 * all-user lists. findById and findByCardId look up a single user by key or by card string.
 */
package dranoTo;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Entity implementation class for Entity: UserDetails
 *
 */
@Entity
@Table(name="USER_DETAILS")
@NamedQueries({
	@NamedQuery(name="UserDetails.count", query="SELECT count(p) FROM UserDetails p"),
	@NamedQuery(name="UserDetails.findAll", query="SELECT p FROM UserDetails p WHERE p.hierarchy.id != 4"),
	@NamedQuery(name="UserDetails.findAllActive", query="SELECT p FROM UserDetails p WHERE p.active = true AND p.hierarchy.id != 4"),
	@NamedQuery(name="UserDetails.findAllNotActive", query="SELECT p FROM UserDetails p WHERE p.active = false AND p.hierarchy.id != 4"),
	@NamedQuery(name="UserDetails.findDepartmentsActiveUsers", query="SELECT p FROM UserDetails p WHERE p.active = true AND p.department.id = :id AND p.hierarchy.id != 4"),
	@NamedQuery(name="UserDetails.findDepartmentsNotActiveUsers", query="SELECT p FROM UserDetails p WHERE p.active = false AND p.department.id = :id AND p.hierarchy.id != 4"),
	@NamedQuery(name="UserDetails.findDepartmentsAllUsers", query="SELECT p FROM UserDetails p WHERE p.department.id = :id AND p.hierarchy.id != 4"),
	@NamedQuery(name="UserDetails.findJuniorActive", query="SELECT p FROM UserDetails p WHERE p.active = true AND p.hierarchy.id = 1 AND p.department.id = :id"),
	@NamedQuery(name="UserDetails.findGeneralManager", query="SELECT p FROM UserDetails p WHERE p.active = true AND p.hierarchy.id = 3"),
	@NamedQuery(name="UserDetails.findCEO", query="SELECT p FROM UserDetails p WHERE p.active = true AND p.hierarchy.id = 4"),
	@NamedQuery(name="UserDetails.findById", query="SELECT p FROM UserDetails p WHERE p.id = :id"),
	@NamedQuery(name="UserDetails.findByCardId", query="SELECT p FROM UserDetails p WHERE p.access_card = :cardId")
})
public class UserDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private Long id;
	
	@Column(nullable=false, length=45)
	private String name;
	
	@Column(nullable=false, length=45)
	private String surname;
	
	@Column(nullable=false, length=45)
	private String fathers_name;
	
	@OneToOne
	@JoinColumn(nullable=false, name="DEPARTMENT")
	private Departments department;
	
	@OneToOne
	@JoinColumn(nullable=false, name="ROLE")
	private Hierarchy hierarchy;
	
	// afm and amka are both declared unique and non-nullable, so two users cannot share either
	// value.
	@Column(nullable=false, unique=true)
	private BigInteger afm;
	
	@Column(nullable=false, unique=true)
	private BigInteger amka;
	
	@Temporal(TemporalType.DATE)
	private Date employment_date;
	
	@Column(nullable=false, length=45)
	private String email;
	
	// The three vacation counters are separate non-nullable integers; this class never adds them
	// together or limits their range, so any rule linking current, old and special days lives in
	// the code that sets them.
	@Column(nullable=false)
	private Integer regular_vac_days_current;
	
	@Column(nullable=false)
	private Integer regular_vac_days_old;
	
	@Column(nullable=false)
	private Integer special_vac_days;

	// The findAllActive, findAllNotActive and department queries split users on this flag, so
	// changing it moves a user between the active and not-active lists.
	@Column(nullable=false)
	private Boolean active;
	
	/*
	 * Access Control card id the user presents at every entrance or exit
	 */
	@Column(nullable=false, length=50)
	private String access_card;
	
	// No-argument constructor that JPA uses when loading users; all fields start null until they
	// are set.
	public UserDetails() {
		super();
	}
	
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getSurname() {
		return surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public String getFathers_name() {
		return fathers_name;
	}

	public void setFathers_name(String fathers_name) {
		this.fathers_name = fathers_name;
	}

	public Departments getDepartment() {
		return department;
	}

	public void setDepartment(Departments department) {
		this.department = department;
	}

	public Hierarchy getHierarchy() {
		return hierarchy;
	}

	public void setHierarchy(Hierarchy hierarchy) {
		this.hierarchy = hierarchy;
	}

	public BigInteger getAfm() {
		return afm;
	}

	public void setAfm(BigInteger afm) {
		this.afm = afm;
	}

	public BigInteger getAmka() {
		return amka;
	}

	public void setAmka(BigInteger amka) {
		this.amka = amka;
	}

	public Date getEmployment_date() {
		return employment_date;
	}

	public void setEmployment_date(Date employment_date) {
		this.employment_date = employment_date;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Integer getRegular_vac_days_current() {
		return regular_vac_days_current;
	}

	public void setRegular_vac_days_current(Integer regular_vac_days_current) {
		this.regular_vac_days_current = regular_vac_days_current;
	}

	public Integer getRegular_vac_days_old() {
		return regular_vac_days_old;
	}

	public void setRegular_vac_days_old(Integer regular_vac_days_old) {
		this.regular_vac_days_old = regular_vac_days_old;
	}

	public Integer getSpecial_vac_days() {
		return special_vac_days;
	}

	public void setSpecial_vac_days(Integer special_vac_days) {
		this.special_vac_days = special_vac_days;
	}

	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}
	
	public String getAccess_card() {
		return access_card;
	}

	public void setAccess_card(String access_card) {
		this.access_card = access_card;
	}


	@Override
	public String toString()
	{
		// Dereferences department, hierarchy and employment_date, so all three must be set, while
		// other null fields print as null; department and hierarchy show only their ids, the
		// latter under the label role, e.g. (id=1, name=..., department=2, role=3, ...).
		StringBuilder sb = new StringBuilder("(id=");
		
		sb.append(id).append(", name=").append(name).append(", surname=").append(surname)
		.append(", fathers_name=").append(fathers_name).append(", department=").append(department.getId())
		.append(", role=").append(hierarchy.getId()).append(", afm=").append(afm)
		.append(", amka=").append(amka).append(", employment_date=").append(employment_date.toString())
		.append(", email=").append(email).append(", regular_vac_days_current=").append(regular_vac_days_current)
		.append(", regular_vac_days_old=").append(regular_vac_days_old).append(", special_vac_days=").append(special_vac_days)
		.append(", active=").append(active).append(", access_card=").append(access_card).append(")");
		
		return sb.toString();
	}
   
}
