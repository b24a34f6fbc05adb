/*
 * Stand-in for the eGovFrame runtime's table-backed id generator, which the registry here does not
 * serve: one counter row per name in the table COMTECOPSEQ (TABLE_NAME, NEXT_ID), taken and advanced in its own
 * transaction, formatted as prefix + serial padded with fillChar to cipers characters in all.
 */
package org.egovframe.rte.fdl.idgnr.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.sql.DataSource;

import org.egovframe.rte.fdl.idgnr.EgovIdGnrService;

public class EgovTableIdGnrServiceImpl implements EgovIdGnrService {

	private final DataSource dataSource;
	private final String tableName;
	private final String prefix;
	private final int cipers;
	private final char fillChar;

	public EgovTableIdGnrServiceImpl(DataSource dataSource, String tableName, String prefix, int cipers, char fillChar) {
		this.dataSource = dataSource;
		this.tableName = tableName;
		this.prefix = prefix;
		this.cipers = cipers;
		this.fillChar = fillChar;
	}

	@Override
	public String getNextStringId() throws Exception {
		long next;
		try (Connection con = dataSource.getConnection()) {
			con.setAutoCommit(false);
			try {
				next = take(con);
				con.commit();
			} catch (Exception e) {
				con.rollback();
				throw e;
			}
		}
		StringBuilder id = new StringBuilder(String.valueOf(next));
		while (prefix.length() + id.length() < cipers) {
			id.insert(0, fillChar);
		}
		return prefix + id;
	}

	private long take(Connection con) throws Exception {
		// The table and its column names are fixed here, whereas eGovFrame's table generator takes
		// them from its settings; this stub also takes one id per transaction instead of reserving
		// a block.
		try (PreparedStatement select = con.prepareStatement("SELECT NEXT_ID FROM COMTECOPSEQ WHERE TABLE_NAME = ? FOR UPDATE")) {
			select.setString(1, tableName);
			try (ResultSet rs = select.executeQuery()) {
				if (!rs.next()) {
					try (PreparedStatement insert = con.prepareStatement("INSERT INTO COMTECOPSEQ (TABLE_NAME, NEXT_ID) VALUES (?, 2)")) {
						insert.setString(1, tableName);
						insert.executeUpdate();
					}
					return 1;
				}
				long next = rs.getLong(1);
				try (PreparedStatement update = con.prepareStatement("UPDATE COMTECOPSEQ SET NEXT_ID = NEXT_ID + 1 WHERE TABLE_NAME = ?")) {
					update.setString(1, tableName);
					update.executeUpdate();
				}
				return next;
			}
		}
	}
}
