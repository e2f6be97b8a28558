// Stand-in for Cobbleworkers' job types, written from this mod's callers.
package accieo.cobbleworkers.enums

enum class JobType { Archeologist }
