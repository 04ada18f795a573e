/*
 * Builds a parameterised SQLite SELECT for a raw query. Successive calls fill separate clause
 * buffers, and build joins the non-empty ones in SQL order. Each where helper appends its bind
 * values to args in the same order as it appends its ? placeholders, so every placeholder must
 * have exactly one value.
 */
package db.query

import androidx.sqlite.db.SimpleSQLiteQuery as RawQuery

class QueryBuilder(
    table: String,
    val projection: String)
{
    /**
     * Holds the whole FROM target, because innerJoin appends its JOIN clauses here.
     */
    val table: StringBuilder = StringBuilder(table)
    val where: StringBuilder = StringBuilder()
    /**
     * Bind values in placeholder order. They are shared by every where helper, and whereSubquery
     * copies a nested builder's values into this list.
     */
    private val args = mutableListOf<Any?>()
    private val limit: StringBuilder = StringBuilder()
    private val order: StringBuilder = StringBuilder()
    private val group: StringBuilder = StringBuilder()

    /**
     * Selects every column of the table, so "article" gives the projection "article.*".
     */
    constructor(table : String) : this(table, "$table.*")
    fun build(): RawQuery
    {
        // Non-empty clauses in SQL order
        val components = listOf(table.toString(), where.toString(), group.toString(), order.toString(), limit.toString())
            .filter { it.isNotEmpty() }
            .joinToString(" ")
        // For example, table "article", where "WHERE a = ?" and limit "LIMIT 10" give "SELECT
        // article.* FROM article WHERE a = ? LIMIT 10".
        return RawQuery("SELECT $projection FROM $components".trim(), args.toTypedArray())
    }

    fun whereIn(column: String, values: List<Any?>) {
        // Writes one ? per value, so ["a","b"] gives "col IN (?,?)" and binds both values.
        addWhere("$column IN (${values.joinToString(",") {"?"}})", values)
    }

    fun whereNotIn(column: String, values: List<Any?>) {
        addWhere("$column NOT IN (${values.joinToString(",") {"?"}})", values)
    }

    fun whereSubquery(freshIds: String, mostPopularBuilder: QueryBuilder) {
        val subquery = mostPopularBuilder.build()
        // The nested builder's values are added at the point where its SQL is inserted, which
        // keeps them aligned with its placeholders.
        args.addAll(mostPopularBuilder.args)
        where.append(if (where.isEmpty()) "WHERE " else " AND ")
        where.append("$freshIds (${subquery.sql})")
    }

    fun whereValue(
        value: Any?,
        condition: String,
    ) {
        // A null value binds nothing, so the condition should then contain no placeholder.
        val values = value?.let { arrayOf(it) }
        addWhere(condition, values?.toList())
    }

    fun addWhere(expression: String, args: List<Any?>?) {
        // A null or empty list binds nothing. The first clause opens with WHERE and each later one
        // is joined with AND.
        args?.takeIf { it.isNotEmpty() }?.let { this.args.addAll(it) }
        where.append(if (where.isEmpty()) "WHERE " else " AND ")
        where.append(expression)
    }

    fun whereNotInSpecTag(spec: List<Any?>) {
        // Rows whose tag is NULL are kept explicitly, because NOT IN on a NULL tag does not
        // evaluate to true.
        val expression =
            "(contentSpecTag IS NULL OR contentSpecTag NOT IN (${spec.joinToString(",") { "?" }}))"
        addWhere(expression, spec)
    }

    fun orWhere(condition: String, args: List<Any?>) {
        args.takeIf { it.isNotEmpty() }?.let { this.args.addAll(it) }
        where.append(if (where.isEmpty()) "WHERE " else " OR")
        where.append("($condition)")
    }

    fun groupBy() {
        // Can be set only once; a second call throws.
        if(group.isNotEmpty()) throw IllegalStateException("group already set")
        group.append("GROUP BY article.id")
    }

    fun innerJoin(table: String, onCondition : String) {
        this.table.append(" INNER JOIN $table ON $onCondition")
    }

    fun setLimit(limit: Int) {
        if(this.limit.isNotEmpty()) throw IllegalStateException("limit already set")
        this.limit.append("LIMIT $limit")
    }

    fun addOrder(column: String, desc: Boolean) {
        // The first column opens ORDER BY and each later column is joined with a comma.
        order.append(if (order.isEmpty()) "ORDER BY " else ", ")
        order.append("$column ${if (desc) "ASC" else "DESC"}")
    }
}
