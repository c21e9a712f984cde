/*
 * Collects the selection and arguments that Database.findAll passes to query. Each add appends one
 * "key operator ?" and one argument, so two adds give "type = ? AND isRead = ?" with two args.
 */
package com.pelronor.framework.db.query;

import com.pelronor.framework.db.model.KeyValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询条件：各条件以 AND 连接，值作为参数传入
 */
public class WhereBuilder {
	private final StringBuilder where = new StringBuilder();
	private final List<String> args = new ArrayList<String>();

	/**
	 * 添加条件
	 * @param keyValue 列名与值
	 * @param operator 运算符，如 "="
	 */
	public WhereBuilder add(KeyValue keyValue, String operator) {
		if (where.length() > 0) {
			where.append(" AND ");
		}
		where.append(keyValue.getKey()).append(' ').append(operator).append(" ?");
		// A null value becomes the text "null" through String.valueOf, not an SQL NULL.
		args.add(String.valueOf(keyValue.getValue()));
		return this;
	}

	public String getWhere() {
		return where.toString();
	}

	public String[] getArgs() {
		return args.toArray(new String[args.size()]);
	}
}
