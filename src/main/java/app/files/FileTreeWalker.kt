/*
 * Lazily walks a file tree depth-first with a stack of per-directory states, yielding every file
 * and directory under root. The direction is fixed to bottom-up, so each directory's children come
 * before the directory itself. A plain-file root yields just itself, and a root that is neither a
 * file nor a directory yields nothing. Child order follows listFiles, which is unspecified.
 */
package app.files

import java.io.File
import java.util.ArrayDeque

class FileTreeWalker(private val root: File) :
    Sequence<File> {
    /**
     * Never reassigned, so directoryState always builds BottomUpDirectory states.
     */
    private val direction: FileWalkDirection = FileWalkDirection.BOTTOM_UP

    override fun iterator(): Iterator<File> = WalkIterator()

    /**
     * Each state hands out its own root at most once plus, for directories, its listed children,
     * and returns null once exhausted so the iterator pops it.
     */
    abstract class WalkState(val root: File) {
        abstract fun nextFile(): File?

        class SingleFileState(rootFile: File) : WalkState(rootFile) {
            private var consumed = false

            override fun nextFile(): File? =
                if (consumed) null else {
                    consumed = true
                    root
                }
        }

        abstract class DirectoryState(rootDir: File) : WalkState(rootDir)

        // Yields the directory itself first, then its children
        class TopDownDirectory(rootDir: File) : DirectoryState(rootDir) {
            private var visitedRoot = false
            private var children: Array<File>? = null
            private var index = 0

            override fun nextFile(): File? {
                val localRoot = root

                if (!visitedRoot) {
                    visitedRoot = true
                    return localRoot
                }

                val localChildren = children
                if (localChildren != null && index >= localChildren.size) {
                    return null
                }

                if (localChildren == null) {
                    // listFiles returns null on an I/O error or when the path is not a directory;
                    // the root was already yielded, so the state just ends.
                    children = localRoot.listFiles()
                    val nextChildren = children ?: return null
                    if (nextChildren.isEmpty()) return null
                }

                val resolved = children!!
                return resolved[index++]
            }
        }

        // Yields the children first, then the directory itself
        class BottomUpDirectory(rootDir: File) : DirectoryState(rootDir) {
            private var visitedRoot = false
            private var children: Array<File>? = null
            private var index = 0
            private var childrenListed = false

            override fun nextFile(): File? {
                val localRoot = root

                // Lists at most once: on success children becomes non-null, and on a null result
                // childrenListed stops retrying, leaving only the root to yield.
                if (!childrenListed && children == null) {
                    children = localRoot.listFiles()
                    if (children == null) {
                        childrenListed = true
                    }
                }

                val localChildren = children
                if (localChildren != null && index < localChildren.size) {
                    return localChildren[index++]
                }

                return if (visitedRoot) {
                    null
                } else {
                    visitedRoot = true
                    localRoot
                }
            }
        }
    }

    inner class WalkIterator : AbstractIterator<File>() {
        private val stack = ArrayDeque<WalkState>()

        init {
            if (root.isDirectory) {
                stack.push(directoryState(root))
            } else if (root.isFile) {
                stack.push(WalkState.SingleFileState(root))
            } else {
                // A root that is neither a directory nor a file, such as a missing path, ends the
                // sequence before any element.
                done()
            }
        }

        override fun computeNext() {
            val nextFile = findLeafFile()
            if (nextFile != null) {
                setNext(nextFile)
            } else {
                done()
            }
        }

        private fun findLeafFile(): File? {
            while (true) {
                val currentState = stack.peek() ?: return null
                val nextFile = currentState.nextFile()

                if (nextFile == null) {
                    stack.pop()
                    continue
                }

                // The check against the state's own root stops a directory state from pushing its
                // own directory again. A child directory instead gets its own state, and the loop
                // continues in it. Example: root d holds a.txt and sub/b.txt, so the output is
                // a.txt, b.txt, sub, d.
                if (nextFile == currentState.root || !nextFile.isDirectory || stack.size >= Int.MAX_VALUE) {
                    return nextFile
                }

                stack.push(directoryState(nextFile))
            }
        }

        fun directoryState(dir: File): WalkState.DirectoryState =
            when (direction) {
                FileWalkDirection.TOP_DOWN -> WalkState.TopDownDirectory(dir)
                FileWalkDirection.BOTTOM_UP -> WalkState.BottomUpDirectory(dir)
            }
    }
}
