package com.brivitec.mvvmlib.mvvmhabit.base;

/**
 * Base of the models a view model may hold; it has no members of its own.
 */
public class BaseModel {
}
