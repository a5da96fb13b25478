/*
 * Maps one row of VACATION_REQUEST_DETAILS as a JPA entity. It links the row to its user, type and
 * status rows and holds its dates, day count, two texts and two flags. The named queries declared
 * here are run by name from the DAO layer. They select by user, department, status id sets, the
 * stored and accounted flags, and overlap with a requested period. Most of them also require the
 * linked user to be active.
 */
package dranoTo;

import java.io.Serializable;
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
 * The queries compare status.id and type.id with literal numbers, so renumbering rows in those
 * tables changes what each query returns. findPendingByUserId and the second branch of
 * findAllPendingCEO do not test userDetails.active. In findAllPendingCEO, AND binds tighter than
 * OR, so a row matches either as an active user's request with one of the two bound statuses, or
 * as any status 1 request from a hierarchy 1 user in one of the listed departments.
 */
@Entity
@Table(name = "VACATION_REQUEST_DETAILS")
@NamedQueries({
    // The four period queries share a three-branch overlap test: start before :start and end on or
    // after it, lie inside [:start, :end], or start on or before :end and end after it. For a
    // period of days 10 to 20, days 5 to 12 hit the first branch, 12 to 15 the second, 18 to 25
    // the third, and 21 to 25 none. Both NoStatusFilter queries still exclude the same status ids
    // as findAllPendingNoFilter. findNotAccountedByUserId tests stored = 0, not accounted.
    @NamedQuery(name = "VacationRequestDetails.count", query = "SELECT count(p) FROM VacationRequestDetails p WHERE p.userDetails.active = 1"),
    @NamedQuery(name = "VacationRequestDetails.findAll", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.active = 1"),
    @NamedQuery(name = "VacationRequestDetails.findById", query = "SELECT p FROM VacationRequestDetails p WHERE p.id = :id AND p.userDetails.active = 1"),
    @NamedQuery(name = "VacationRequestDetails.findPendingByUserId", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.id = :id AND (p.status.id = 1 OR p.status.id = 2 OR p.status.id = 3 OR p.status.id = 5) AND p.type.id in (1,5)"),
    @NamedQuery(name = "VacationRequestDetails.findNotAccountedByUserId", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.id = :id AND p.userDetails.active = 1 AND p.stored = 0"),
    @NamedQuery(name = "VacationRequestDetails.findResolvedByUserId", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.id = :id AND p.userDetails.active = 1 AND (p.status.id = 4 OR p.status.id >= 6) AND p.stored = 1"),
    @NamedQuery(name = "VacationRequestDetails.findByStatus", query = "SELECT p FROM VacationRequestDetails p WHERE p.status.id = :status AND p.userDetails.active = 1"),
    @NamedQuery(name = "VacationRequestDetails.findByDepartment", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.department.id = :departmentID AND p.userDetails.active = 1 AND (p.status.id = :firstStatus OR p.status.id = :secondStatus)"),
    @NamedQuery(name = "VacationRequestDetails.findAllCancellationRequests", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.active = 1 AND p.status.id = 10"),
    @NamedQuery(name = "VacationRequestDetails.findAllPending", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.active = 1 AND (p.status.id = :firstStatus OR p.status.id = :secondStatus)"),
    @NamedQuery(name = "VacationRequestDetails.findAllPendingCEO",
        query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.active = 1 AND (p.status.id = :firstStatus OR p.status.id = :secondStatus) "
            + "OR ( (p.userDetails.department.id in (1,2,4,6,7,8,9)) AND (p.status.id = 1) AND (p.userDetails.hierarchy.id = 1) )"),
    @NamedQuery(name = "VacationRequestDetails.findAccepted", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.active = 1 AND (p.status.id = 7 OR p.status.id = 10 OR p.status.id = 12)"),
    @NamedQuery(name = "VacationRequestDetails.findAcceptedNotAccounted", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.active = 1 AND p.status.id = 7 AND p.accounted = 0"),
    @NamedQuery(name = "VacationRequestDetails.findAcceptedByDepartment", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.department.id = :departmentID AND p.userDetails.active = 1 AND (p.status.id = 7 OR p.status.id = 10 OR p.status.id = 12)"),
    @NamedQuery(name = "VacationRequestDetails.findResolvedByDepartment", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.department.id = :departmentID AND p.userDetails.active = 1 AND (p.status.id = 4 OR (p.status.id >= 6 AND p.status.id <= 8) OR (p.status.id >= 10 AND p.status.id <= 12))"),
    @NamedQuery(name = "VacationRequestDetails.findPendingByDepartment", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.department.id = :departmentID AND p.userDetails.active = 1 AND (p.status.id not in (4,6,7,8,11,12,13))"),
    @NamedQuery(name = "VacationRequestDetails.findAllPendingNoFilter", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.active = 1 AND (p.status.id not in (4,6,7,8,11,12,13))"),
    @NamedQuery(name = "VacationRequestDetails.findAllPendingByDepartmentAndPeriodNoStatusFilter", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.active = 1 AND p.userDetails.department.id = :departmentID AND (p.status.id not in (4,6,7,8,11,12,13)) AND (  ((p.start_date < :start) AND (p.end_date >= :start))  OR  ((p.start_date >= :start) AND (p.end_date <= :end))  OR  ((p.start_date <= :end) AND (p.end_date > :end))  )"),
    @NamedQuery(name = "VacationRequestDetails.findAllPendingByPeriodNoStatusFilter", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.active = 1 AND (p.status.id not in (4,6,7,8,11,12,13)) AND (  ((p.start_date < :start) AND (p.end_date >= :start))  OR  ((p.start_date >= :start) AND (p.end_date <= :end))  OR  ((p.start_date <= :end) AND (p.end_date > :end))  )"),
    @NamedQuery(name = "VacationRequestDetails.findAllResolved", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.active = 1 AND (p.status.id = 4 OR (p.status.id >= 6 AND p.status.id <= 8) OR (p.status.id >= 10 AND p.status.id <= 12))"),
    @NamedQuery(name = "VacationRequestDetails.findAcceptedByDepartmentNotAccounted", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.department.id = :departmentID AND p.userDetails.active = 1 AND p.status.id = 7 AND p.accounted = 0"),
    @NamedQuery(name = "VacationRequestDetails.findByDepartmentJunior", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.department.id = :departmentID AND p.userDetails.hierarchy.id = 1 AND p.status.id = 1 AND p.userDetails.active = 1"),
    @NamedQuery(name = "VacationRequestDetails.findAcceptedByDeptAndPeriod", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.department.id = :departmentID AND p.userDetails.active = 1 AND (p.status.id = 7 OR p.status.id = 10 OR p.status.id = 12) AND (  ((p.start_date < :start) AND (p.end_date >= :start))  OR  ((p.start_date >= :start) AND (p.end_date <= :end))  OR  ((p.start_date <= :end) AND (p.end_date > :end))  )"),
    @NamedQuery(name = "VacationRequestDetails.findAcceptedByPeriod", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.active = 1 AND (p.status.id = 7 OR p.status.id = 10 OR p.status.id = 12) AND (  ((p.start_date < :start) AND (p.end_date >= :start))  OR  ((p.start_date >= :start) AND (p.end_date <= :end))  OR  ((p.start_date <= :end) AND (p.end_date > :end))  )"),
    @NamedQuery(name = "VacationRequestDetails.findPeriodRelatedByUserId", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.active = 1 AND p.userDetails.id = :userID AND (p.status.id in (1,2,3,5,7,9,10,12)) AND ((p.start_date <= :selectedDate) AND (p.end_date >= :selectedDate))"),
    @NamedQuery(name = "VacationRequestDetails.findPeriodRelatedByUserIdAndType", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.active = 1 AND p.userDetails.id = :userID AND (p.status.id in (1,2,3,5,7,9,10,12)) AND ((p.start_date <= :selectedDate) AND (p.end_date >= :selectedDate)) AND p.type.id = :vacTypeID"),
    @NamedQuery(name = "VacationRequestDetails.findByUserId", query = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.id = :id AND p.userDetails.active = 1")
})

public class VacationRequestDetails implements Serializable {

    // Builds a one-line dump showing the ids of the linked user, type and status instead of the
    // objects. It dereferences those three links and all three dates, so a freshly constructed
    // instance with any of them unset throws NullPointerException here.
    @Override
    public String toString( ) {
        return
        new StringBuilder().
        append("(id=").append(this.id).
        append(", user_record_id=").append(this.userDetails.getId()).
        append(", start_date=").append(this.start_date.toString()).
        append(", end_date=").append(this.end_date.toString()).
        append(", creation_date=").append(this.creation_date.toString()).
        append(", durance=").append(this.durance).
        append(", type=").append(this.type.getId()).
        append(", status=").append(this.status.getId()).
        append(", request_description=").append(this.request_description).
        append(", reply_description=").append(this.reply_description).
        append(", stored=").append(this.stored).
        append(", accounted=").append(this.accounted).
        append(")").
        toString();
    }

    // Fixed serialization version id; changing it makes previously serialized instances fail to
    // deserialize.
    private static final long serialVersionUID = 1L;

    // Assigned by the database identity column on insert, so it stays null until the entity has
    // been persisted and flushed.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    // Required link to the requesting user through USER_RECORD_ID; the queries navigate through it
    // to the user's active flag, department and hierarchy.
    @OneToOne
    @JoinColumn(nullable = false, name = "USER_RECORD_ID")
    private UserDetails userDetails;

    // Stored without time of day; start_date and end_date are the bounds compared by the period
    // queries, and findPeriodRelatedByUserId treats both as inclusive around :selectedDate.
    @Temporal(TemporalType.DATE)
    private Date start_date;

    @Temporal(TemporalType.DATE)
    private Date end_date;

    // Unlike the two bounds, keeps the time of day.
    @Temporal(TemporalType.TIMESTAMP)
    private Date creation_date;

    // Required day count stored on its own; nothing in this class derives it from start_date and
    // end_date.
    @Column(nullable = false)
    private Integer durance;

    // Required link through the TYPE column; findPendingByUserId and
    // findPeriodRelatedByUserIdAndType filter on its id.
    @OneToOne
    @JoinColumn(nullable = false, name = "TYPE")
    private VacationType type;

    // Required link through the STATUS column; its id is the main filter of most named queries.
    @OneToOne
    @JoinColumn(nullable = false, name = "STATUS")
    private VacationRequestStatus status;

    // Both text columns are declared non-null with room for 100 characters, so reply_description
    // must be set as well before the entity is inserted.
    @Column(nullable = false, length = 100)
    private String request_description;

    @Column(nullable = false, length = 100)
    private String reply_description;

    // Required flag that the queries compare with 0 and 1; findResolvedByUserId needs it set, and
    // findNotAccountedByUserId needs it clear.
    @Column(nullable = false)
    private Boolean stored;

    // Required flag read only by the two accepted-but-not-accounted queries, which need it clear
    // together with status 7.
    @Column(nullable = false)
    private Boolean accounted;

    public Long getId( ) {
        return id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public UserDetails getUserDetails( ) {
        return userDetails;
    }

    public void setUserDetails(final UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    public Date getStart_date( ) {
        return start_date;
    }

    public void setStart_date(final Date start_date) {
        this.start_date = start_date;
    }

    public Date getEnd_date( ) {
        return end_date;
    }

    public void setEnd_date(final Date end_date) {
        this.end_date = end_date;
    }

    public Date getCreation_date( ) {
        return creation_date;
    }

    public void setCreation_date(final Date creation_date) {
        this.creation_date = creation_date;
    }

    public Integer getDurance( ) {
        return durance;
    }

    public void setDurance(final Integer durance) {
        this.durance = durance;
    }

    public VacationType getType( ) {
        return type;
    }

    public void setType(final VacationType type) {
        this.type = type;
    }

    public VacationRequestStatus getStatus( ) {
        return status;
    }

    public void setStatus(final VacationRequestStatus status) {
        this.status = status;
    }

    public String getRequest_description( ) {
        return request_description;
    }

    public void setRequest_description(final String request_description) {
        this.request_description = request_description;
    }

    public String getReply_description( ) {
        return reply_description;
    }

    public void setReply_description(final String reply_description) {
        this.reply_description = reply_description;
    }

    public Boolean getStored( ) {
        return stored;
    }

    public void setStored(final Boolean stored) {
        this.stored = stored;
    }

    public Boolean getAccounted( ) {
        return accounted;
    }

    public void setAccounted(final Boolean accounted) {
        this.accounted = accounted;
    }

}
